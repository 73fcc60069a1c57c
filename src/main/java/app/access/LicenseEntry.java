/*
 * Mutable license record; its public order and quota fields start at zero.
 */
package app.access;

public class LicenseEntry {
    public String name;
    public String description;
    public LicensePackage packageType;
    public int order = 0;
    public int quota = 0;

    public LicenseEntry() {

    }
}
