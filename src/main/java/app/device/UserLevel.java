/*
 * Account levels; UserInfo starts every new instance at NOT_REGISTERED.
 */
package app.device;

public enum UserLevel {
    NOT_REGISTERED, REGISTERED, OBSERVER, BASIC, ADVANCED, EXPERT, BEVER
}
