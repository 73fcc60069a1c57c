/*
 * Defines a device's configuration parameters as a Java enum implementing DeviceParam, where each
 * constant is one setting and its position in the declaration is its identity. No per-parameter
 * data is passed to constructors. Instead, getLength and getLabel read the parallel arrays lengths
 * and descriptions at the constant's ordinal, and getId returns that ordinal directly. The
 * constants cover five digital inputs, a neutral state, report delays, a fallback, a 1-10V analog
 * input, network completeness checks, two relay configurations, input cancel, scenes, four-level
 * settings and DMX input over RS485. The rule every change must keep is that the enum order and
 * both arrays stay aligned entry for entry.
 */
package app.device5;

import app.device.DeviceParam;
import app.device.ParamGroup;

/**
 * All 249 constants share the same accessors. getGroup always answers DEVICE_CONF, getUnit always
 * answers an empty string and getIconRes always answers 0, so only id, length and label differ
 * between constants. Because ordinal() is the key into every per-constant table, inserting,
 * removing or reordering a constant shifts the id, length and label of every constant after it,
 * unless lengths and descriptions are edited at the same position.
 */
public enum DeviceConf implements DeviceParam {


    /**
     * Inputs 0 to 4 each get an identical block of 20 constants in the same order, so input n's
     * block starts at ordinal 20 times n. This entry is ordinal 0,
     * DEVICE_CONF_DIGITALIN1_USE_INPUT is 20 and DEVICE_CONF_DIGITALIN4_USE_INPUT is 80. The
     * widths in one block add up to 30 (1+1+4+4+2+1+1+2+1+1+1+1+1+2+1+1+1+1+1+2), and the first
     * five rows of the lengths array mirror these blocks row by row.
     */
    DEVICE_CONF_DIGITALIN0_USE_INPUT,                       // 1
    /**
     * The label for this entry spells out the accepted codes: 0 selects pull-down, 1 pull-up, and
     * any other value no pull. The same coding appears in the label of each input's INPUT_PULL
     * entry, with only the input number changed.
     */
    DEVICE_CONF_DIGITALIN0_INPUT_PULL,                      // 1
    /**
     * The two network and group targets are the only width-4 entries in the block. The four
     * width-2 entries are the inform interval, the number of intervals after an event and the two
     * validity times, and the other fourteen entries are width 1.
     */
    DEVICE_CONF_DIGITALIN0_NETWORKS_TO_INFORM,              // 4
    DEVICE_CONF_DIGITALIN0_EXT_GROUPS_TO_INFORM,            // 4
    /**
     * Labelled "Inform interval during event". The _S suffix in the name is the only unit hint,
     * since getUnit returns an empty string for every constant.
     */
    DEVICE_CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S,           // 2
    DEVICE_CONF_DIGITALIN0_HOPCOUNT,                        // 1
    DEVICE_CONF_DIGITALIN0_USE_LIMITED_TIME_INFORM,         // 1
    DEVICE_CONF_DIGITALIN0_NRINFORMINTERVALS_AFTER_EVENT,   // 2
    DEVICE_CONF_DIGITALIN0_LOW_TO_HIGH_IS_TRIGGER,          // 1
    DEVICE_CONF_DIGITALIN0_CONTINUE_SEND_DISABLED,          // 1
    DEVICE_CONF_DIGITALIN0_RESPONSE_TYPE,                   // 1 , 0: Level, 1: Motion, 2: Light, 3: Emergency
    DEVICE_CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX,       // 1
    /**
     * The label gives code 0 for absolute and 1 for relative. LEVEL_TYPE further down in the block
     * uses the same two codes in its label.
     */
    DEVICE_CONF_DIGITALIN0_LIGHT_TYPE,                      // 1
    DEVICE_CONF_DIGITALIN0_LIGHT_VALIDITY_S,                // 2
    DEVICE_CONF_DIGITALIN0_LEVEL_MIN,                       // 1
    DEVICE_CONF_DIGITALIN0_LEVEL_MAX,                       // 1
    DEVICE_CONF_DIGITALIN0_LEVEL_SETTO,                     // 1
    /**
     * The label lists priority codes 16 (ignore min), 17 (max), 18 (min/max) and 19
     * (min/max/temp). The neutral and analog-input SETTO_PRIO entries carry exactly the same label
     * text, while the DMX one is labelled only "Setto prio".
     */
    DEVICE_CONF_DIGITALIN0_LEVEL_SETTO_PRIO,                // 1
    DEVICE_CONF_DIGITALIN0_LEVEL_TYPE,                      // 1
    /**
     * LIGHT_VALIDITY_S and LEVEL_VALIDITY_S both show the bare label "Validity", as do the same
     * entries in every other input block and in the neutral block, so in a label-only listing only
     * their position tells them apart.
     */
    DEVICE_CONF_DIGITALIN0_LEVEL_VALIDITY_S,                // 2

    /**
     * Input 1 block, ordinals 20 to 39. Lengths entries 20 to 39 form the second row of the array
     * and must stay identical to the first.
     */
    DEVICE_CONF_DIGITALIN1_USE_INPUT,                       // 1
    DEVICE_CONF_DIGITALIN1_INPUT_PULL,                      // 1
    DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM,              // 4
    DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM,            // 4
    DEVICE_CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S,           // 2
    DEVICE_CONF_DIGITALIN1_HOPCOUNT,                        // 1
    DEVICE_CONF_DIGITALIN1_USE_LIMITED_TIME_INFORM,         // 1
    DEVICE_CONF_DIGITALIN1_NRINFORMINTERVALS_AFTER_EVENT,   // 2
    DEVICE_CONF_DIGITALIN1_LOW_TO_HIGH_IS_TRIGGER,          // 1
    DEVICE_CONF_DIGITALIN1_CONTINUE_SEND_DISABLED,          // 1
    DEVICE_CONF_DIGITALIN1_RESPONSE_TYPE,                   // 1 , 0: Level, 1: Motion, 2: Light, 3: Emergency
    DEVICE_CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX,       // 1
    DEVICE_CONF_DIGITALIN1_LIGHT_TYPE,                      // 1
    DEVICE_CONF_DIGITALIN1_LIGHT_VALIDITY_S,                // 2
    DEVICE_CONF_DIGITALIN1_LEVEL_MIN,                       // 1
    DEVICE_CONF_DIGITALIN1_LEVEL_MAX,                       // 1
    DEVICE_CONF_DIGITALIN1_LEVEL_SETTO,                     // 1
    DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO,                // 1
    DEVICE_CONF_DIGITALIN1_LEVEL_TYPE,                      // 1
    DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S,                // 2

    /**
     * Input 2 block, ordinals 40 to 59, mirrored by the third row of lengths.
     */
    DEVICE_CONF_DIGITALIN2_USE_INPUT,                       // 1
    DEVICE_CONF_DIGITALIN2_INPUT_PULL,                      // 1
    DEVICE_CONF_DIGITALIN2_NETWORKS_TO_INFORM,              // 4
    DEVICE_CONF_DIGITALIN2_EXT_GROUPS_TO_INFORM,            // 4
    DEVICE_CONF_DIGITALIN2_MIN_INFORM_INTERVAL_S,           // 2
    DEVICE_CONF_DIGITALIN2_HOPCOUNT,                        // 1
    DEVICE_CONF_DIGITALIN2_USE_LIMITED_TIME_INFORM,         // 1
    DEVICE_CONF_DIGITALIN2_NRINFORMINTERVALS_AFTER_EVENT,   // 2
    DEVICE_CONF_DIGITALIN2_LOW_TO_HIGH_IS_TRIGGER,          // 1
    DEVICE_CONF_DIGITALIN2_CONTINUE_SEND_DISABLED,          // 1
    DEVICE_CONF_DIGITALIN2_RESPONSE_TYPE,                   // 1 , 0: Level, 1: Motion, 2: Light, 3: Emergency
    DEVICE_CONF_DIGITALIN2_LIGHT_RESPONSE_WANTED_MAX,       // 1
    DEVICE_CONF_DIGITALIN2_LIGHT_TYPE,                      // 1
    DEVICE_CONF_DIGITALIN2_LIGHT_VALIDITY_S,                // 2
    DEVICE_CONF_DIGITALIN2_LEVEL_MIN,                       // 1
    DEVICE_CONF_DIGITALIN2_LEVEL_MAX,                       // 1
    DEVICE_CONF_DIGITALIN2_LEVEL_SETTO,                     // 1
    DEVICE_CONF_DIGITALIN2_LEVEL_SETTO_PRIO,                // 1
    DEVICE_CONF_DIGITALIN2_LEVEL_TYPE,                      // 1
    DEVICE_CONF_DIGITALIN2_LEVEL_VALIDITY_S,                // 2

    /**
     * Input 3 block, ordinals 60 to 79, mirrored by the fourth row of lengths.
     */
    DEVICE_CONF_DIGITALIN3_USE_INPUT,                       // 1
    DEVICE_CONF_DIGITALIN3_INPUT_PULL,                      // 1
    DEVICE_CONF_DIGITALIN3_NETWORKS_TO_INFORM,              // 4
    DEVICE_CONF_DIGITALIN3_EXT_GROUPS_TO_INFORM,            // 4
    DEVICE_CONF_DIGITALIN3_MIN_INFORM_INTERVAL_S,           // 2
    DEVICE_CONF_DIGITALIN3_HOPCOUNT,                        // 1
    DEVICE_CONF_DIGITALIN3_USE_LIMITED_TIME_INFORM,         // 1
    DEVICE_CONF_DIGITALIN3_NRINFORMINTERVALS_AFTER_EVENT,   // 2
    DEVICE_CONF_DIGITALIN3_LOW_TO_HIGH_IS_TRIGGER,          // 1
    DEVICE_CONF_DIGITALIN3_CONTINUE_SEND_DISABLED,          // 1
    DEVICE_CONF_DIGITALIN3_RESPONSE_TYPE,                   // 1 , 0: Level, 1: Motion, 2: Light, 3: Emergency
    DEVICE_CONF_DIGITALIN3_LIGHT_RESPONSE_WANTED_MAX,       // 1
    DEVICE_CONF_DIGITALIN3_LIGHT_TYPE,                      // 1
    DEVICE_CONF_DIGITALIN3_LIGHT_VALIDITY_S,                // 2
    DEVICE_CONF_DIGITALIN3_LEVEL_MIN,                       // 1
    DEVICE_CONF_DIGITALIN3_LEVEL_MAX,                       // 1
    DEVICE_CONF_DIGITALIN3_LEVEL_SETTO,                     // 1
    DEVICE_CONF_DIGITALIN3_LEVEL_SETTO_PRIO,                // 1
    DEVICE_CONF_DIGITALIN3_LEVEL_TYPE,                      // 1
    DEVICE_CONF_DIGITALIN3_LEVEL_VALIDITY_S,                // 2

    /**
     * Input 4 block, ordinals 80 to 99. It is the last 20-entry input block, so the neutral block
     * begins at ordinal 100.
     */
    DEVICE_CONF_DIGITALIN4_USE_INPUT,                       // 1
    DEVICE_CONF_DIGITALIN4_INPUT_PULL,                      // 1
    DEVICE_CONF_DIGITALIN4_NETWORKS_TO_INFORM,              // 4
    DEVICE_CONF_DIGITALIN4_EXT_GROUPS_TO_INFORM,            // 4
    DEVICE_CONF_DIGITALIN4_MIN_INFORM_INTERVAL_S,           // 2
    DEVICE_CONF_DIGITALIN4_HOPCOUNT,                        // 1
    DEVICE_CONF_DIGITALIN4_USE_LIMITED_TIME_INFORM,         // 1
    DEVICE_CONF_DIGITALIN4_NRINFORMINTERVALS_AFTER_EVENT,   // 2
    DEVICE_CONF_DIGITALIN4_LOW_TO_HIGH_IS_TRIGGER,          // 1
    DEVICE_CONF_DIGITALIN4_CONTINUE_SEND_DISABLED,          // 1
    DEVICE_CONF_DIGITALIN4_RESPONSE_TYPE,                   // 1 , 0: Level, 1: Motion, 2: Light, 3: Emergency
    DEVICE_CONF_DIGITALIN4_LIGHT_RESPONSE_WANTED_MAX,       // 1
    DEVICE_CONF_DIGITALIN4_LIGHT_TYPE,                      // 1
    DEVICE_CONF_DIGITALIN4_LIGHT_VALIDITY_S,                // 2
    DEVICE_CONF_DIGITALIN4_LEVEL_MIN,                       // 1
    DEVICE_CONF_DIGITALIN4_LEVEL_MAX,                       // 1
    DEVICE_CONF_DIGITALIN4_LEVEL_SETTO,                     // 1
    DEVICE_CONF_DIGITALIN4_LEVEL_SETTO_PRIO,                // 1
    DEVICE_CONF_DIGITALIN4_LEVEL_TYPE,                      // 1
    DEVICE_CONF_DIGITALIN4_LEVEL_VALIDITY_S,                // 2

    /**
     * The neutral block, ordinals 100 to 118, has 19 entries rather than 20. It swaps USE_INPUT
     * and INPUT_PULL for USE_NEUTRAL_STATE and START_NEUTRAL_AFTER_BOOT, and it has no
     * LOW_TO_HIGH_IS_TRIGGER entry. Its widths add up to 29, and the sixth row of lengths has
     * exactly 19 values to match; pasting a 20-value input row there would shift every later
     * length by one.
     */
    DEVICE_CONF_NEUTRAL_USE_NEUTRAL_STATE,                  // 1
    DEVICE_CONF_NEUTRAL_START_NEUTRAL_AFTER_BOOT,           // 1
    DEVICE_CONF_NEUTRAL_NETWORKS_TO_INFORM,                 // 4
    DEVICE_CONF_NEUTRAL_EXT_GROUPS_TO_INFORM,               // 4
    DEVICE_CONF_NEUTRAL_MIN_INFORM_INTERVAL_S,              // 2
    DEVICE_CONF_NEUTRAL_HOPCOUNT,                           // 1
    DEVICE_CONF_NEUTRAL_USE_LIMITED_TIME_INFORM,            // 1
    DEVICE_CONF_NEUTRAL_NRINFORMINTERVALS_AFTER_EVENT,      // 2
    DEVICE_CONF_NEUTRAL_CONTINUE_SEND_DISABLED,             // 1
    DEVICE_CONF_NEUTRAL_RESPONSE_TYPE,                      // 1 , 0: Level, 1: Motion, 2: Light, 3: Emergency
    DEVICE_CONF_NEUTRAL_LIGHT_RESPONSE_WANTED_MAX,          // 1
    DEVICE_CONF_NEUTRAL_LIGHT_TYPE,                         // 1
    DEVICE_CONF_NEUTRAL_LIGHT_VALIDITY_S,                   // 2
    DEVICE_CONF_NEUTRAL_LEVEL_MIN,                          // 1
    DEVICE_CONF_NEUTRAL_LEVEL_MAX,                          // 1
    DEVICE_CONF_NEUTRAL_LEVEL_SETTO,                        // 1
    DEVICE_CONF_NEUTRAL_LEVEL_SETTO_PRIO,                   // 1
    DEVICE_CONF_NEUTRAL_LEVEL_TYPE,                         // 1
    DEVICE_CONF_NEUTRAL_LEVEL_VALIDITY_S,                   // 2

    /**
     * One delay per input plus one for neutral, ordinals 119 to 124, each width 2. The matching
     * lengths row is the run of six 2s.
     */
    DEVICE_CONF_REPORT_DELAY_TRIGGER_IN0_S,                 // 2
    DEVICE_CONF_REPORT_DELAY_TRIGGER_IN1_S,                 // 2
    DEVICE_CONF_REPORT_DELAY_TRIGGER_IN2_S,                 // 2
    DEVICE_CONF_REPORT_DELAY_TRIGGER_IN3_S,                 // 2
    DEVICE_CONF_REPORT_DELAY_TRIGGER_IN4_S,                 // 2
    DEVICE_CONF_REPORT_DELAY_TRIGGER_NEUTRAL_S,             // 2

    /**
     * Fallback entries occupy ordinals 125 to 130, labelled simply Force fallback, Delay, Prio,
     * Type, Value and Length. FALLBACK_LENGTH_MIN is named in minutes, while
     * FALLBACK_START_AFTER_TIME_S is named in seconds, and both are width 2.
     */
    DEVICE_CONF_FALLBACK_START,                             // 1
    DEVICE_CONF_FALLBACK_START_AFTER_TIME_S,                // 2
    DEVICE_CONF_FALLBACK_INFO_PRIO,                         // 1
    DEVICE_CONF_FALLBACK_TYPE,                              // 1
    DEVICE_CONF_FALLBACK_VALUE,                             // 1
    DEVICE_CONF_FALLBACK_LENGTH_MIN,                        // 2

    /**
     * Analog input settings run from ordinal 131 to 149 and are split in the source into three
     * groups: sampling, reporting and error output. All three are covered by the single 19-value
     * row of the lengths array. The label calls this entry "Use 1-10V control".
     */
    DEVICE_CONF_USE_ANALOGIN,                               // 1
    DEVICE_CONF_ANALOGIN_STARTUP_DELAY_S,                   // 2
    DEVICE_CONF_ANALOGIN_REPORT_INTERVAL_S,                 // 2
    DEVICE_CONF_ANALOGIN_SAMPLING_INTERVAL_S,               // 2
    DEVICE_CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGE,            // 1
    /**
     * INPUT_V_0PERC and INPUT_V_100PERC are labelled as the input voltages mapped to 0 and 100
     * percent. Each is width 1.
     */
    DEVICE_CONF_ANALOGIN_INPUT_V_0PERC,                     // 1
    DEVICE_CONF_ANALOGIN_INPUT_V_100PERC,                   // 1
    DEVICE_CONF_ANALOGIN_REPORT_LOWER_THAN_0PERC,           // 1
    DEVICE_CONF_ANALOGIN_MIN_PERC_DIFFERCE_DIRECT_REPORT,   // 1

    /**
     * Ordinals 140 to 146 hold the reporting targets and output handling of the analog input.
     * RESPONSE_PERC_TYPE uses 1 for min, 2 for max and any other value for set-to, the same coding
     * as DMX_LEVEL_RESPONSE_PERC_TYPE further down.
     */
    DEVICE_CONF_ANALOGIN_REPORT_HOPCOUNT,                   // 1
    DEVICE_CONF_ANALOGIN_GROUPS_TO_INFORM,                  // 4
    DEVICE_CONF_ANALOGIN_NETWORKS_TO_INFORM,                // 4
    DEVICE_CONF_ANALOGIN_RESPONSE_PERC_TYPE,                // 1    1: Min, 2: Max, else: Set to
    DEVICE_CONF_ANALOGIN_LEVEL_SETTO_PRIO,                  // 1
    DEVICE_CONF_ANALOGIN_LEVEL_TYPE,                        // 1
    DEVICE_CONF_ANALOGIN_LEVEL_VALIDITY_S,                  // 2

    /**
     * Ordinals 147 to 149, labelled "Wrong percentage error", "Error output" and "High on error".
     * They close the analog section before network completeness starts at 150.
     */
    DEVICE_CONF_ANALOGIN_ERROR_ON_WRONG_PERC,               // 1    Error when value out of boundary
    DEVICE_CONF_ANALOGIN_ERROR_OUTPUT,                      // 1    Digital output high when error
    DEVICE_CONF_ANALOGIN_ERROR_HIGH_ON_ERROR,               // 1    1: High on error, else low on error

    /**
     * Network completeness entries sit at ordinals 150 to 162, and TIME_BETWEEN_CHECKS_MIN is
     * named in minutes. The related DEVICE_CONF_NTW_COMPLETE_MIN_TO_SEC sits far away at ordinal
     * 197 with the label "Use netw compl checktime in seconds". Moving it next to this block would
     * change the ids of the 34 constants at ordinals 163 to 196.
     */
    DEVICE_CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING,             // 1
    DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN,                       // 2        Min bettween ntw checks
    DEVICE_CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK,                         // 1        Number of requests per check
    DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC,                     // 2
    DEVICE_CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT,                          // 2
    DEVICE_CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT,                        // 2
    DEVICE_CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE,               // 1
    DEVICE_CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT,                          // 1        0 to detect all devices
    DEVICE_CONF_NTW_COMPLETE_COMPANYID_TO_DETECT,                           // 1        0 to detect all devices
    DEVICE_CONF_NTW_COMPLETE_NETWORKS_TO_DETECT,                            // 4
    DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_TO_USE,                             // 1
    DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE,                    // 1
    DEVICE_CONF_NTW_COMPLETE_NR_HOPS_REQUEST,                               // 1

    /**
     * The first relay configuration, ordinals 163 to 174, has the same 12 entries in the same
     * order as RELAY1. Both lengths rows read 1, 4, 1, 1, 1, 1, 2, 1, 1, 1, 2, 2.
     */
    DEVICE_CONF_RELAY_USE,                                                  // 1
    DEVICE_CONF_RELAY_USE_EXTERNAL_GROUPS,                                  // 4   Listen to these external groups
    /**
     * The label gives the source codes: 1 light, 2 level, 3 input 0, 4 input 1, and any other
     * value motion. The threshold entries below name each of these sources; the motion and
     * digital-input thresholds are width 2 and the percentage thresholds are width 1.
     */
    DEVICE_CONF_RELAY_SENSOR_SOURCE,                                        // 1
    DEVICE_CONF_RELAY_DIGITALOUT_TO_USE,                                    // 1
    DEVICE_CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD,                         // 1    1: Output above threshold, else output below threshold
    DEVICE_CONF_RELAY_INCORRECT_VALUE_IS_ABOVE,                             // 1    1: Incorrect value above, else below
    DEVICE_CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD,                        // 2
    DEVICE_CONF_RELAY_LIGHT_PERC_THRESHOLD,                                 // 1
    DEVICE_CONF_RELAY_LEVEL_PERC_THRESHOLD,                                 // 1
    DEVICE_CONF_RELAY_LEVEL_PERC_TYPE,                                      // 1
    DEVICE_CONF_RELAY_DIGITAL0_S_THRESHOLD,                                 // 2
    DEVICE_CONF_RELAY_DIGITAL1_S_THRESHOLD,                                 // 2

    /**
     * Cancel entries occupy ordinals 175 to 184: one ALLOWED entry per input 0 to 4, followed by
     * five settings shared by all inputs. The lengths row 1, 1, 1, 1, 1, 2, 2, 1, 1, 1 follows
     * that order.
     */
    DEVICE_CONF_CANCEL_DIGITALIN0_ALLOWED,                                  // 1
    DEVICE_CONF_CANCEL_DIGITALIN1_ALLOWED,                                  // 1
    DEVICE_CONF_CANCEL_DIGITALIN2_ALLOWED,                                  // 1
    DEVICE_CONF_CANCEL_DIGITALIN3_ALLOWED,                                  // 1
    DEVICE_CONF_CANCEL_DIGITALIN4_ALLOWED,                                  // 1
    DEVICE_CONF_CANCEL_DIGITALIN_TIME_AFTER_EVENT_S,                        // 2
    DEVICE_CONF_CANCEL_DIGITALIN_TIME_AFTER_CANCEL_S,                       // 2
    DEVICE_CONF_CANCEL_DIGITALIN_PERC,                                      // 1
    DEVICE_CONF_CANCEL_DIGITALIN_PERC_PRIO,                                 // 1
    DEVICE_CONF_CANCEL_DIGITALIN_PERC_VALIDITY_S,                           // 1

    /**
     * Second relay configuration, ordinals 185 to 196. Its labels are word for word those of the
     * first relay, so a label alone does not say which relay an entry belongs to.
     */
    DEVICE_CONF_RELAY1_USE,                                                 // 1
    DEVICE_CONF_RELAY1_USE_EXTERNAL_GROUPS,                                 // 4   Listen to these external groups
    DEVICE_CONF_RELAY1_SENSOR_SOURCE,                                       // 1
    DEVICE_CONF_RELAY1_DIGITALOUT_TO_USE,                                   // 1
    DEVICE_CONF_RELAY1_OUTPUT_STATE_ABOVE_THRESHOLD,                        // 1    1: Output above threshold, else output below threshold
    DEVICE_CONF_RELAY1_INCORRECT_VALUE_IS_ABOVE,                            // 1    1: Incorrect value above, else below
    DEVICE_CONF_RELAY1_TIME_SINCE_MOTION_S_THRESHOLD,                       // 2
    DEVICE_CONF_RELAY1_LIGHT_PERC_THRESHOLD,                                // 1
    DEVICE_CONF_RELAY1_LEVEL_PERC_THRESHOLD,                                // 1
    DEVICE_CONF_RELAY1_LEVEL_PERC_TYPE,                                     // 1
    DEVICE_CONF_RELAY1_DIGITAL0_S_THRESHOLD,                                // 2
    DEVICE_CONF_RELAY1_DIGITAL1_S_THRESHOLD,                                // 2

    /**
     * Stands alone at ordinal 197 with width 1. It matches the single 1 row in the lengths array
     * between the second relay row and the scene row.
     */
    DEVICE_CONF_NTW_COMPLETE_MIN_TO_SEC,                                    // 1

    /**
     * Scene entries, ordinals 198 to 209, alternate NR and TYPE for inputs 0 to 4 and then
     * neutral, so input n's SCENE_NR is ordinal 198 plus 2n. All twelve are width 1.
     */
    DEVICE_CONF_DIGITALIN0_SCENE_NR,                                        // 1
    DEVICE_CONF_DIGITALIN0_SCENE_TYPE,                                      // 1
    DEVICE_CONF_DIGITALIN1_SCENE_NR,                                        // 1
    DEVICE_CONF_DIGITALIN1_SCENE_TYPE,                                      // 1
    DEVICE_CONF_DIGITALIN2_SCENE_NR,                                        // 1
    DEVICE_CONF_DIGITALIN2_SCENE_TYPE,                                      // 1
    DEVICE_CONF_DIGITALIN3_SCENE_NR,                                        // 1
    DEVICE_CONF_DIGITALIN3_SCENE_TYPE,                                      // 1
    DEVICE_CONF_DIGITALIN4_SCENE_NR,                                        // 1
    DEVICE_CONF_DIGITALIN4_SCENE_TYPE,                                      // 1
    DEVICE_CONF_NEUTRAL_SCENE_NR,                                           // 1
    DEVICE_CONF_NEUTRAL_SCENE_TYPE,                                         // 1

    /**
     * Ordinals 210 to 214, one per input, each width 4. The matching row in lengths is five 4s.
     */
    DEVICE_CONF_DIGITALIN0_FOUR_LEVEL_SETTING,                              // 4
    DEVICE_CONF_DIGITALIN1_FOUR_LEVEL_SETTING,                              // 4
    DEVICE_CONF_DIGITALIN2_FOUR_LEVEL_SETTING,                              // 4
    DEVICE_CONF_DIGITALIN3_FOUR_LEVEL_SETTING,                              // 4
    DEVICE_CONF_DIGITALIN4_FOUR_LEVEL_SETTING,                              // 4

    /**
     * Ordinal 215, width 1. It stands alone between the four-level row and the DMX row of the
     * lengths array.
     */
    DEVICE_CONF_RESPONSE_TEST_RETRIES,                                      // 1

    /**
     * DMX settings occupy ordinals 216 to 228 and mix widths 1, 2 and 4, with
     * DMX_NETWORKS_TO_INFORM the only width-4 entry. The lengths row 1, 2, 2, 2, 1, 4, 1, 1, 2, 1,
     * 1, 1, 1 must follow this exact order.
     */
    DEVICE_CONF_USE_RS485_AS_DMX_INPUT_BOOL,                                // 1    Use RS485 for DMX input
    DEVICE_CONF_DMX_START_CHANNEL,                                          // 2    Start DMX channel
    DEVICE_CONF_DMX_INFORM_TIME_AFTER_CHANGE_S,                             // 2
    DEVICE_CONF_DMX_INFORM_INTERVAL_S,                                      // 2
    DEVICE_CONF_DMX_INFORM_TYPE,                                            // 1    1: level, 2: four, else: both
    DEVICE_CONF_DMX_NETWORKS_TO_INFORM,                                     // 4
    DEVICE_CONF_DMX_HOPS_TO_INFORM,                                         // 1
    DEVICE_CONF_DMX_LEVEL_TYPE,                                             // 1
    DEVICE_CONF_DMX_VALIDITY_S,                                             // 2
    DEVICE_CONF_DMX_LEVEL_RESPONSE_PERC_TYPE,                               // 1    1: Min, 2: Max, else: Set to
    DEVICE_CONF_DMX_LEVEL_SETTO_PRIO,                                       // 1
    DEVICE_CONF_DMX_SYNC_STEPS,                                             // 1
    DEVICE_CONF_DMX_LENGTH_ERRORS_BEFORE_RESYNC,                            // 1

    /**
     * Twenty channel groups numbered 0 to 19 sit at ordinals 229 to 248, each width 4.
     * DEVICE_CONF_DMX19_GROUPS_TO_INFORM at 248 is the last constant, so valid ordinals are 0 to
     * 248 and both arrays need 249 entries.
     */
    DEVICE_CONF_DMX0_GROUPS_TO_INFORM,                                      // 4
    DEVICE_CONF_DMX1_GROUPS_TO_INFORM,                                      // 4
    DEVICE_CONF_DMX2_GROUPS_TO_INFORM,                                      // 4
    DEVICE_CONF_DMX3_GROUPS_TO_INFORM,                                      // 4
    DEVICE_CONF_DMX4_GROUPS_TO_INFORM,                                      // 4
    DEVICE_CONF_DMX5_GROUPS_TO_INFORM,                                      // 4
    DEVICE_CONF_DMX6_GROUPS_TO_INFORM,                                      // 4
    DEVICE_CONF_DMX7_GROUPS_TO_INFORM,                                      // 4
    DEVICE_CONF_DMX8_GROUPS_TO_INFORM,                                      // 4
    DEVICE_CONF_DMX9_GROUPS_TO_INFORM,                                      // 4
    DEVICE_CONF_DMX10_GROUPS_TO_INFORM,                                     // 4
    DEVICE_CONF_DMX11_GROUPS_TO_INFORM,                                     // 4
    DEVICE_CONF_DMX12_GROUPS_TO_INFORM,                                     // 4
    DEVICE_CONF_DMX13_GROUPS_TO_INFORM,                                     // 4
    DEVICE_CONF_DMX14_GROUPS_TO_INFORM,                                     // 4
    DEVICE_CONF_DMX15_GROUPS_TO_INFORM,                                     // 4
    DEVICE_CONF_DMX16_GROUPS_TO_INFORM,                                     // 4
    DEVICE_CONF_DMX17_GROUPS_TO_INFORM,                                     // 4
    DEVICE_CONF_DMX18_GROUPS_TO_INFORM,                                     // 4
    DEVICE_CONF_DMX19_GROUPS_TO_INFORM,                                     // 4

    /**
     * The semicolon ends the constant list. No constant passes arguments or overrides a method, so
     * everything that varies per constant comes from ordinal lookups in the members below.
     */
    ;

    /**
     * Every constant returns the same group, so grouping by getGroup never separates any of these
     * 249 parameters.
     */
    @Override
    public ParamGroup getGroup() {
        return ParamGroup.DEVICE_CONF;
    }

    /**
     * Widths are indexed by ordinal, one row per section of the constant list. The rows are five
     * 20-value input rows, then neutral (19), report delays (6), fallback (6), analog input (19),
     * network completeness (13), first relay (12), cancel (10), second relay (12), MIN_TO_SEC (1),
     * scenes (12), four-level settings (5), response test retries (1), DMX (13) and DMX channel
     * groups (20), 249 values in all. As an instance field, each constant builds its own copy but
     * reads only its own slot.
     */
    private final int lengths[] = {

            1, 1, 4, 4, 2, 1, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 2,
            1, 1, 4, 4, 2, 1, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 2,
            1, 1, 4, 4, 2, 1, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 2,
            1, 1, 4, 4, 2, 1, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 2,
            1, 1, 4, 4, 2, 1, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 2,
            1, 1, 4, 4, 2, 1, 1, 2, 1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 2,
            2, 2, 2, 2, 2, 2,
            1, 2, 1, 1, 1, 2,
            1, 2, 2, 2, 1, 1, 1, 1, 1, 1, 4, 4, 1, 1, 1, 2, 1, 1, 1,
            1, 2, 1, 2, 2, 2, 1, 1, 1, 4, 1, 1, 1,
            1, 4, 1, 1, 1, 1, 2, 1, 1, 1, 2, 2,
            1, 1, 1, 1, 1, 2, 2, 1, 1, 1,
            1, 4, 1, 1, 1, 1, 2, 1, 1, 1, 2, 2,
            1,
            1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
            4, 4, 4, 4, 4,
            1,
            1, 2, 2, 2, 1, 4, 1, 1, 2, 1, 1, 1, 1,
            4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4};

    /**
     * Looks up the width at this constant's ordinal. For
     * DEVICE_CONF_DIGITALIN2_NETWORKS_TO_INFORM, ordinal 42 falls in the third input row at
     * position 2, giving 4. The array size is never checked against the constant count when the
     * class loads, so a missing entry shows up only as an ArrayIndexOutOfBoundsException on the
     * first getLength call for a late constant.
     */
    @Override
    public int getLength() { return lengths[ordinal()]; }


    /**
     * Display text is indexed by ordinal like lengths, so the same 249-entry alignment applies.
     * Each entry's trailing comment names the constant it belongs to, which makes alignment
     * checkable after an edit. Several labels carry the value codes a user must enter, such as "0:
     * Down, 1: Up, else No pull".
     */
    private final String descriptions[] = {
            "Use digital input",// DEVICE_CONF_DIGITALIN0_USE_INPUT,
            "Input pull in0 (0: Down, 1: Up, else No pull)",// DEVICE_CONF_DIGITALIN0_INPUT_PULL,
            "Networks to inform",// DEVICE_CONF_DIGITALIN0_NETWORKS_TO_INFORM,
            "Groups to inform",// DEVICE_CONF_DIGITALIN0_EXT_GROUPS_TO_INFORM,
            "Inform interval during event",// DEVICE_CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S,
            "Hop count",// DEVICE_CONF_DIGITALIN0_HOPCOUNT,
            "Limited time inform",// DEVICE_CONF_DIGITALIN0_USE_LIMITED_TIME_INFORM,
            "Number of intervals to inform",// DEVICE_CONF_DIGITALIN0_NRINFORMINTERVALS_AFTER_EVENT,
            "Input low on event",// DEVICE_CONF_DIGITALIN0_LOW_TO_HIGH_IS_TRIGGER,
            "Continue sending after end of event",// DEVICE_CONF_DIGITALIN0_CONTINUE_SEND_DISABLED,
            "Response type (0: Level, 1: Motion, 2: Light, 3: Emergency)",// DEVICE_CONF_DIGITALIN0_RESPONSE_TYPE,
            "Maximum output",// DEVICE_CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX,
            "Light output type (0: Absolute, 1: Relative)",// DEVICE_CONF_DIGITALIN0_LIGHT_TYPE,
            "Validity",// DEVICE_CONF_DIGITALIN0_LIGHT_VALIDITY_S,
            "Minimum output",// DEVICE_CONF_DIGITALIN0_LEVEL_MIN,
            "Maximum output",// DEVICE_CONF_DIGITALIN0_LEVEL_MAX,
            "Set to output",// DEVICE_CONF_DIGITALIN0_LEVEL_SETTO,
            "Set to output prio (16: Ignore Min, 17: Max, 18: Min/Max, 19: Min/Max/Temp)",// DEVICE_CONF_DIGITALIN0_LEVEL_SETTO_PRIO,
            "Level output type (0: Absolute, 1: Relative)",// DEVICE_CONF_DIGITALIN0_LEVEL_TYPE,
            "Validity",// DEVICE_CONF_DIGITALIN0_LEVEL_VALIDITY_S,

            "Use digital input",// DEVICE_CONF_DIGITALIN1_USE_INPUT,
            "Input pull in1 (0: Down, 1: Up, else No pull)",// DEVICE_CONF_DIGITALIN1_INPUT_PULL,
            "Networks to inform",// DEVICE_CONF_DIGITALIN1_NETWORKS_TO_INFORM,
            "Groups to inform",// DEVICE_CONF_DIGITALIN1_EXT_GROUPS_TO_INFORM,
            "Inform interval during event",// DEVICE_CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S,
            "Hop count",// DEVICE_CONF_DIGITALIN1_HOPCOUNT,
            "Limited time inform",// DEVICE_CONF_DIGITALIN1_USE_LIMITED_TIME_INFORM,
            "Number of intervals to inform",// DEVICE_CONF_DIGITALIN1_NRINFORMINTERVALS_AFTER_EVENT,
            "Input low on event",// DEVICE_CONF_DIGITALIN1_LOW_TO_HIGH_IS_TRIGGER,
            "Continue sending after end of event",// DEVICE_CONF_DIGITALIN1_CONTINUE_SEND_DISABLED,
            "Response type (0: Level, 1: Motion, 2: Light, 3: Emergency)",// DEVICE_CONF_DIGITALIN1_RESPONSE_TYPE,
            "Maximum output",// DEVICE_CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX,
            "Light output type (0: Absolute, 1: Relative)",// DEVICE_CONF_DIGITALIN1_LIGHT_TYPE,
            "Validity",// DEVICE_CONF_DIGITALIN1_LIGHT_VALIDITY_S,
            "Minimum output",// DEVICE_CONF_DIGITALIN1_LEVEL_MIN,
            "Maximum output",// DEVICE_CONF_DIGITALIN1_LEVEL_MAX,
            "Set to output",// DEVICE_CONF_DIGITALIN1_LEVEL_SETTO,
            "Set to output prio (16: Ignore Min, 17: Max, 18: Min/Max, 19: Min/Max/Temp)",// DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO,
            "Level output type (0: Absolute, 1: Relative)",// DEVICE_CONF_DIGITALIN1_LEVEL_TYPE,
            "Validity",// DEVICE_CONF_DIGITALIN1_LEVEL_VALIDITY_S,

            "Use digital input",// DEVICE_CONF_DIGITALIN2_USE_INPUT,
            "Input pull in2 (0: Down, 1: Up, else No pull)",// DEVICE_CONF_DIGITALIN2_INPUT_PULL,
            "Networks to inform",// DEVICE_CONF_DIGITALIN2_NETWORKS_TO_INFORM,
            "Groups to inform",// DEVICE_CONF_DIGITALIN2_EXT_GROUPS_TO_INFORM,
            "Inform interval during event",// DEVICE_CONF_DIGITALIN2_MIN_INFORM_INTERVAL_S,
            "Hop count",// DEVICE_CONF_DIGITALIN2_HOPCOUNT,
            "Limited time inform",// DEVICE_CONF_DIGITALIN2_USE_LIMITED_TIME_INFORM,
            "Number of intervals to inform",// DEVICE_CONF_DIGITALIN2_NRINFORMINTERVALS_AFTER_EVENT,
            "Input low on event",// DEVICE_CONF_DIGITALIN2_LOW_TO_HIGH_IS_TRIGGER,
            "Continue sending after end of event",// DEVICE_CONF_DIGITALIN2_CONTINUE_SEND_DISABLED,
            "Response type (0: Level, 1: Motion, 2: Light, 3: Emergency)",// DEVICE_CONF_DIGITALIN2_RESPONSE_TYPE,
            "Maximum output",// DEVICE_CONF_DIGITALIN2_LIGHT_RESPONSE_WANTED_MAX,
            "Light output type (0: Absolute, 1: Relative)",// DEVICE_CONF_DIGITALIN2_LIGHT_TYPE,
            "Validity",// DEVICE_CONF_DIGITALIN2_LIGHT_VALIDITY_S,
            "Minimum output",// DEVICE_CONF_DIGITALIN2_LEVEL_MIN,
            "Maximum output",// DEVICE_CONF_DIGITALIN2_LEVEL_MAX,
            "Set to output",// DEVICE_CONF_DIGITALIN2_LEVEL_SETTO,
            "Set to output prio (16: Ignore Min, 17: Max, 18: Min/Max, 19: Min/Max/Temp)",// DEVICE_CONF_DIGITALIN2_LEVEL_SETTO_PRIO,
            "Level output type (0: Absolute, 1: Relative)",// DEVICE_CONF_DIGITALIN2_LEVEL_TYPE,
            "Validity",// DEVICE_CONF_DIGITALIN2_LEVEL_VALIDITY_S,

            "Use digital input",// DEVICE_CONF_DIGITALIN3_USE_INPUT,
            "Input pull in3 (0: Down, 1: Up, else No pull)",// DEVICE_CONF_DIGITALIN3_INPUT_PULL,
            "Networks to inform",// DEVICE_CONF_DIGITALIN3_NETWORKS_TO_INFORM,
            "Groups to inform",// DEVICE_CONF_DIGITALIN3_EXT_GROUPS_TO_INFORM,
            "Inform interval during event",// DEVICE_CONF_DIGITALIN3_MIN_INFORM_INTERVAL_S,
            "Hop count",// DEVICE_CONF_DIGITALIN3_HOPCOUNT,
            "Limited time inform",// DEVICE_CONF_DIGITALIN3_USE_LIMITED_TIME_INFORM,
            "Number of intervals to inform",// DEVICE_CONF_DIGITALIN3_NRINFORMINTERVALS_AFTER_EVENT,
            "Input low on event",// DEVICE_CONF_DIGITALIN3_LOW_TO_HIGH_IS_TRIGGER,
            "Continue sending after end of event",// DEVICE_CONF_DIGITALIN3_CONTINUE_SEND_DISABLED,
            "Response type (0: Level, 1: Motion, 2: Light, 3: Emergency)",// DEVICE_CONF_DIGITALIN3_RESPONSE_TYPE,
            "Maximum output",// DEVICE_CONF_DIGITALIN3_LIGHT_RESPONSE_WANTED_MAX,
            "Light output type (0: Absolute, 1: Relative)",// DEVICE_CONF_DIGITALIN3_LIGHT_TYPE,
            "Validity",// DEVICE_CONF_DIGITALIN3_LIGHT_VALIDITY_S,
            "Minimum output",// DEVICE_CONF_DIGITALIN3_LEVEL_MIN,
            "Maximum output",// DEVICE_CONF_DIGITALIN3_LEVEL_MAX,
            "Set to output",// DEVICE_CONF_DIGITALIN3_LEVEL_SETTO,
            "Set to output prio (16: Ignore Min, 17: Max, 18: Min/Max, 19: Min/Max/Temp)",// DEVICE_CONF_DIGITALIN3_LEVEL_SETTO_PRIO,
            "Level output type (0: Absolute, 1: Relative)",// DEVICE_CONF_DIGITALIN3_LEVEL_TYPE,
            "Validity",// DEVICE_CONF_DIGITALIN3_LEVEL_VALIDITY_S,


            "Use digital input",// DEVICE_CONF_DIGITALIN4_USE_INPUT,
            "Input pull in4 (0: Down, 1: Up, else No pull)",// DEVICE_CONF_DIGITALIN4_INPUT_PULL,
            "Networks to inform",// DEVICE_CONF_DIGITALIN4_NETWORKS_TO_INFORM,
            "Groups to inform",// DEVICE_CONF_DIGITALIN4_EXT_GROUPS_TO_INFORM,
            "Inform interval during event",// DEVICE_CONF_DIGITALIN4_MIN_INFORM_INTERVAL_S,
            "Hop count",// DEVICE_CONF_DIGITALIN4_HOPCOUNT,
            "Limited time inform",// DEVICE_CONF_DIGITALIN4_USE_LIMITED_TIME_INFORM,
            "Number of intervals to inform",// DEVICE_CONF_DIGITALIN4_NRINFORMINTERVALS_AFTER_EVENT,
            "Input low on event",// DEVICE_CONF_DIGITALIN4_LOW_TO_HIGH_IS_TRIGGER,
            "Continue sending after end of event",// DEVICE_CONF_DIGITALIN4_CONTINUE_SEND_DISABLED,
            "Response type (0: Level, 1: Motion, 2: Light, 3: Emergency)",// DEVICE_CONF_DIGITALIN4_RESPONSE_TYPE,
            "Maximum output",// DEVICE_CONF_DIGITALIN4_LIGHT_RESPONSE_WANTED_MAX,
            "Light output type (0: Absolute, 1: Relative)",// DEVICE_CONF_DIGITALIN4_LIGHT_TYPE,
            "Validity",// DEVICE_CONF_DIGITALIN4_LIGHT_VALIDITY_S,
            "Minimum output",// DEVICE_CONF_DIGITALIN4_LEVEL_MIN,
            "Maximum output",// DEVICE_CONF_DIGITALIN4_LEVEL_MAX,
            "Set to output",// DEVICE_CONF_DIGITALIN4_LEVEL_SETTO,
            "Set to output prio (16: Ignore Min, 17: Max, 18: Min/Max, 19: Min/Max/Temp)",// DEVICE_CONF_DIGITALIN4_LEVEL_SETTO_PRIO,
            "Level output type (0: Absolute, 1: Relative)",// DEVICE_CONF_DIGITALIN4_LEVEL_TYPE,
            "Validity",// DEVICE_CONF_DIGITALIN4_LEVEL_VALIDITY_S,

            "Inform if no pins triggered (neutral)",// DEVICE_CONF_NEUTRAL_USE_NEUTRAL_STATE,
            "Directly inform neutral state after boot",// DEVICE_CONF_NEUTRAL_START_NEUTRAL_AFTER_BOOT,
            "Networks to inform",// DEVICE_CONF_NEUTRAL_NETWORKS_TO_INFORM,
            "Groups to inform",// DEVICE_CONF_NEUTRAL_EXT_GROUPS_TO_INFORM,
            "Inform interval during event",// DEVICE_CONF_NEUTRAL_MIN_INFORM_INTERVAL_S,
            "Hop count",// DEVICE_CONF_NEUTRAL_HOPCOUNT,
            "Limited time inform after event",// DEVICE_CONF_NEUTRAL_USE_LIMITED_TIME_INFORM,
            "Number of informs after event",// DEVICE_CONF_NEUTRAL_NRINFORMINTERVALS_AFTER_EVENT,
            "Continue sending after end of event",// DEVICE_CONF_NEUTRAL_CONTINUE_SEND_DISABLED,
            "Response type (0: Level, 1: Motion, 2: Light, 3: Emergency)",// DEVICE_CONF_NEUTRAL_RESPONSE_TYPE,
            "Maximum output",// DEVICE_CONF_NEUTRAL_LIGHT_RESPONSE_WANTED_MAX,
            "Light output type (0: Absolute, 1: Relative)",// DEVICE_CONF_NEUTRAL_LIGHT_TYPE,
            "Validity",// DEVICE_CONF_NEUTRAL_LIGHT_VALIDITY_S,
            "Minimum output",// DEVICE_CONF_NEUTRAL_LEVEL_MIN,
            "Maximum output",// DEVICE_CONF_NEUTRAL_LEVEL_MAX,
            "Set to output",// DEVICE_CONF_NEUTRAL_LEVEL_SETTO,
            "Set to output prio (16: Ignore Min, 17: Max, 18: Min/Max, 19: Min/Max/Temp)",// DEVICE_CONF_NEUTRAL_LEVEL_SETTO_PRIO,
            "Level output type (0: Absolute, 1: Relative)",// DEVICE_CONF_NEUTRAL_LEVEL_TYPE,
            "Validity",// DEVICE_CONF_NEUTRAL_LEVEL_VALIDITY_S,

            "Delay input 0 response",// DEVICE_CONF_REPORT_DELAY_TRIGGER_IN0_S,
            "Delay input 1 response",// DEVICE_CONF_REPORT_DELAY_TRIGGER_IN1_S,
            "Delay input 2 response",// DEVICE_CONF_REPORT_DELAY_TRIGGER_IN2_S,
            "Delay input 3 response",// DEVICE_CONF_REPORT_DELAY_TRIGGER_IN3_S,
            "Delay input 4 response",// DEVICE_CONF_REPORT_DELAY_TRIGGER_IN4_S,
            "Delay neutral response",// DEVICE_CONF_REPORT_DELAY_TRIGGER_NEUTRAL_S,
            "Force fallback",// DEVICE_CONF_FALLBACK_START,
            "Delay",// DEVICE_CONF_FALLBACK_START_AFTER_TIME_S,
            "Prio",// DEVICE_CONF_FALLBACK_INFO_PRIO,
            "Type",// DEVICE_CONF_FALLBACK_TYPE,
            "Value",// DEVICE_CONF_FALLBACK_VALUE,
            "Length",// DEVICE_CONF_FALLBACK_LENGTH_MIN,

            "Use 1-10V control",// DEVICE_CONF_USE_ANALOGIN,
            "Startup delay",// DEVICE_CONF_ANALOGIN_STARTUP_DELAY_S,
            "Report interval",// DEVICE_CONF_ANALOGIN_REPORT_INTERVAL_S,
            "Sampling interval",// DEVICE_CONF_ANALOGIN_SAMPLING_INTERVAL_S,
            "Number of samples for averaging",// DEVICE_CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGE,
            "Input voltage for 0 percent",// DEVICE_CONF_ANALOGIN_INPUT_V_0PERC,
            "Input voltage for 100 percent",// DEVICE_CONF_ANALOGIN_INPUT_V_100PERC,
            "Report lower than 0 perc",// DEVICE_CONF_ANALOGIN_REPORT_LOWER_THAN_0PERC,
            "Minimum difference for direct report",// DEVICE_CONF_ANALOGIN_MIN_PERC_DIFFERCE_DIRECT_REPORT,
            "Hop-count",// DEVICE_CONF_ANALOGIN_REPORT_HOPCOUNT,
            "Groups to inform",// DEVICE_CONF_ANALOGIN_GROUPS_TO_INFORM,
            "Networks to inform",// DEVICE_CONF_ANALOGIN_NETWORKS_TO_INFORM,
            "Output type (1: min, 2: max, else setto)",// DEVICE_CONF_ANALOGIN_RESPONSE_PERC_TYPE,
            "Set to output prio (16: Ignore Min, 17: Max, 18: Min/Max, 19: Min/Max/Temp)",// DEVICE_CONF_ANALOGIN_LEVEL_SETTO_PRIO,
            "Level output type (0: abs, 1: rel)",// DEVICE_CONF_ANALOGIN_LEVEL_TYPE,
            "Validity",// DEVICE_CONF_ANALOGIN_LEVEL_VALIDITY_S,
            "Wrong percentage error",// DEVICE_CONF_ANALOGIN_ERROR_ON_WRONG_PERC,
            "Error output",// DEVICE_CONF_ANALOGIN_ERROR_OUTPUT,
            "High on error",// DEVICE_CONF_ANALOGIN_ERROR_HIGH_ON_ERROR,

            "Check network completeness",// DEVICE_CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING,
            "Time between checks",// DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN,
            "Number of requests per check",// DEVICE_CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK,
            "Time between requests",// DEVICE_CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC,
            "Number of devices to detect",// DEVICE_CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT,
            "Failed checks before failure",// DEVICE_CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT,
            "Handle empty network as failure",// DEVICE_CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE,
            "Device type to detect (0: All)",// DEVICE_CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT,
            "Company id to detect (0: All)",// DEVICE_CONF_NTW_COMPLETE_COMPANYID_TO_DETECT,
            "Networks to detect",// DEVICE_CONF_NTW_COMPLETE_NETWORKS_TO_DETECT,
            "Digital output to use",// DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_TO_USE,
            "Digital output high on failure",// DEVICE_CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE,
            "Number of hops for request",// DEVICE_CONF_NTW_COMPLETE_NR_HOPS_REQUEST,

            "Control output",// DEVICE_CONF_RELAY_USE,
            "Groups to listen to",// DEVICE_CONF_RELAY_USE_EXTERNAL_GROUPS,
            "Sensor to listen to (1:light, 2:level, 3: input 0, 4: input 1, else motion)",// DEVICE_CONF_RELAY_SENSOR_SOURCE,
            "Digital out to use",// DEVICE_CONF_RELAY_DIGITALOUT_TO_USE,
            "State above threshold",// DEVICE_CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD,
            "Incorrect value is above threshold",// DEVICE_CONF_RELAY_INCORRECT_VALUE_IS_ABOVE,
            "Time since motion threshold",// DEVICE_CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD,
            "Light percentage threshold",// DEVICE_CONF_RELAY_LIGHT_PERC_THRESHOLD,
            "Level percentage threshold",// DEVICE_CONF_RELAY_LEVEL_PERC_THRESHOLD,
            "Level percentage type to use",// DEVICE_CONF_RELAY_LEVEL_PERC_TYPE,
            "Digital input 0 threshold",// DEVICE_CONF_RELAY_DIGITAL0_S_THRESHOLD,
            "Digital input 1 threshold",// DEVICE_CONF_RELAY_DIGITAL1_S_THRESHOLD,

            "Input 0 cancel",// DEVICE_CONF_CANCEL_DIGITALIN0_ALLOWED,
            "Input 1 cancel",// DEVICE_CONF_CANCEL_DIGITALIN1_ALLOWED,
            "Input 2 cancel",// DEVICE_CONF_CANCEL_DIGITALIN2_ALLOWED,
            "Input 3 cancel",// DEVICE_CONF_CANCEL_DIGITALIN3_ALLOWED,
            "Input 4 cancel",// DEVICE_CONF_CANCEL_DIGITALIN4_ALLOWED,
            "Cancel after event",// DEVICE_CONF_CANCEL_DIGITALIN_TIME_AFTER_EVENT_S,
            "Event after cancel",// DEVICE_CONF_CANCEL_DIGITALIN_TIME_AFTER_CANCEL_S,
            "Cancel percentage",// DEVICE_CONF_CANCEL_DIGITALIN_PERC,
            "Cancel priority",// DEVICE_CONF_CANCEL_DIGITALIN_PERC_PRIO,
            "Cancel validity",// DEVICE_CONF_CANCEL_DIGITALIN_PERC_VALIDITY_S,

            "Control output",// DEVICE_CONF_RELAY1_USE,
            "Groups to listen to",// DEVICE_CONF_RELAY1_USE_EXTERNAL_GROUPS,
            "Sensor to listen to (1:light, 2:level, 3: input 0, 4: input 1, else motion)",// DEVICE_CONF_RELAY1_SENSOR_SOURCE,
            "Digital out to use",// DEVICE_CONF_RELAY1_DIGITALOUT_TO_USE,
            "State above threshold",// DEVICE_CONF_RELAY1_OUTPUT_STATE_ABOVE_THRESHOLD,
            "Incorrect value is above threshold",// DEVICE_CONF_RELAY1_INCORRECT_VALUE_IS_ABOVE,
            "Time since motion threshold",// DEVICE_CONF_RELAY1_TIME_SINCE_MOTION_S_THRESHOLD,
            "Light percentage threshold",// DEVICE_CONF_RELAY1_LIGHT_PERC_THRESHOLD,
            "Level percentage threshold",// DEVICE_CONF_RELAY1_LEVEL_PERC_THRESHOLD,
            "Level percentage type to use",// DEVICE_CONF_RELAY1_LEVEL_PERC_TYPE,
            "Digital input 0 threshold",// DEVICE_CONF_RELAY1_DIGITAL0_S_THRESHOLD,
            "Digital input 1 threshold",// DEVICE_CONF_RELAY1_DIGITAL1_S_THRESHOLD,

            "Use netw compl checktime in seconds",// DEVICE_CONF_NTW_COMPLETE_MIN_TO_SEC,

            "Input 0 Scene number",// DEVICE_CONF_DIGITALIN0_SCENE_NR,
            "Input 0 Scene type",// DEVICE_CONF_DIGITALIN0_SCENE_TYPE,
            "Input 1 Scene number",// DEVICE_CONF_DIGITALIN1_SCENE_NR,
            "Input 1 Scene type",// DEVICE_CONF_DIGITALIN1_SCENE_TYPE,
            "Not used",// DEVICE_CONF_DIGITALIN2_SCENE_NR,
            "Not used",// DEVICE_CONF_DIGITALIN2_SCENE_TYPE,
            "Not used",// DEVICE_CONF_DIGITALIN3_SCENE_NR,
            "Not used",// DEVICE_CONF_DIGITALIN3_SCENE_TYPE,
            "Not used",// DEVICE_CONF_DIGITALIN4_SCENE_NR,
            "Not used",// DEVICE_CONF_DIGITALIN4_SCENE_TYPE,
            "Neutral Scene number",// DEVICE_CONF_NEUTRAL_SCENE_NR,
            "Neutral Scene type",// DEVICE_CONF_NEUTRAL_SCENE_TYPE,

            "Input 0 Four level setting",// DEVICE_CONF_DIGITALIN0_FOUR_LEVEL_SETTING,
            "Input 1 Four level setting",// DEVICE_CONF_DIGITALIN1_FOUR_LEVEL_SETTING,

            "Not used",// DEVICE_CONF_DIGITALIN2_FOUR_LEVEL_SETTING,
            "Not used",// DEVICE_CONF_DIGITALIN3_FOUR_LEVEL_SETTING,
            "Not used",// DEVICE_CONF_DIGITALIN4_FOUR_LEVEL_SETTING,

            "Device conf response test retries",// DEVICE_CONF_RESPONSE_TEST_RETRIES,

            "Use RS485 for DMX",// DEVICE_CONF_USE_RS485_AS_DMX_INPUT_BOOL,
            "Start channel",// DEVICE_CONF_DMX_START_CHANNEL,
            "Inform after change",// DEVICE_CONF_DMX_INFORM_TIME_AFTER_CHANGE_S,
            "Inform interval",// DEVICE_CONF_DMX_INFORM_INTERVAL_S,
            "Inform type (1: level, 2: four, else both)",// DEVICE_CONF_DMX_INFORM_TYPE,
            "Networks to inform",// DEVICE_CONF_DMX_NETWORKS_TO_INFORM,
            "Hops to send",// DEVICE_CONF_DMX_HOPS_TO_INFORM,
            "Level type",// DEVICE_CONF_DMX_LEVEL_TYPE,
            "Validity",// DEVICE_CONF_DMX_VALIDITY_S,
            "Percentage type (1: Min, 2: Max, else setto)",// DEVICE_CONF_DMX_LEVEL_RESPONSE_PERC_TYPE,
            "Setto prio",// DEVICE_CONF_DMX_LEVEL_SETTO_PRIO,
            "DMX Packets for syncing",// DEVICE_CONF_DMX_SYNC_STEPS,
            "Length errors before resync",// DEVICE_CONF_DMX_LENGTH_ERRORS_BEFORE_RESYNC,

            "Channel group 0: Groups to inform",// DEVICE_CONF_DMX0_GROUPS_TO_INFORM,
            "Channel group 1: Groups to inform",// DEVICE_CONF_DMX1_GROUPS_TO_INFORM,
            "Channel group 2: Groups to inform",// DEVICE_CONF_DMX2_GROUPS_TO_INFORM,
            "Channel group 3: Groups to inform",// DEVICE_CONF_DMX3_GROUPS_TO_INFORM,
            "Channel group 4: Groups to inform",// DEVICE_CONF_DMX4_GROUPS_TO_INFORM,
            "Channel group 5: Groups to inform",// DEVICE_CONF_DMX5_GROUPS_TO_INFORM,
            "Channel group 6: Groups to inform",// DEVICE_CONF_DMX6_GROUPS_TO_INFORM,
            "Channel group 7: Groups to inform",// DEVICE_CONF_DMX7_GROUPS_TO_INFORM,
            "Channel group 8: Groups to inform",// DEVICE_CONF_DMX8_GROUPS_TO_INFORM,
            "Channel group 9: Groups to inform",// DEVICE_CONF_DMX9_GROUPS_TO_INFORM,
            "Channel group 10: Groups to inform",// DEVICE_CONF_DMX10_GROUPS_TO_INFORM,
            "Channel group 11: Groups to inform",// DEVICE_CONF_DMX11_GROUPS_TO_INFORM,
            "Channel group 12: Groups to inform",// DEVICE_CONF_DMX12_GROUPS_TO_INFORM,
            "Channel group 13: Groups to inform",// DEVICE_CONF_DMX13_GROUPS_TO_INFORM,
            "Channel group 14: Groups to inform",// DEVICE_CONF_DMX14_GROUPS_TO_INFORM,
            "Channel group 15: Groups to inform",// DEVICE_CONF_DMX15_GROUPS_TO_INFORM,
            "Channel group 16: Groups to inform",// DEVICE_CONF_DMX16_GROUPS_TO_INFORM,
            "Channel group 17: Groups to inform",// DEVICE_CONF_DMX17_GROUPS_TO_INFORM,
            "Channel group 18: Groups to inform",// DEVICE_CONF_DMX18_GROUPS_TO_INFORM,
            "Channel group 19: Groups to inform",// DEVICE_CONF_DMX19_GROUPS_TO_INFORM,
    };

    /**
     * Returns the description at this constant's ordinal. For DEVICE_CONF_RELAY_SENSOR_SOURCE,
     * ordinal 165, that is the "Sensor to listen to" text with its source codes. It has the same
     * bounds behaviour as getLength.
     */
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    /**
     * Always returns the empty string, even for constants whose names end in _S, _MIN or _SEC, so
     * any unit can only be read from the name or label.
     */
    @Override
    public String getUnit() {
        return "";
    }


    /**
     * The id is the declaration position: DEVICE_CONF_NEUTRAL_USE_NEUTRAL_STATE has id 100 and
     * DEVICE_CONF_DMX19_GROUPS_TO_INFORM has id 248. A constant's id changes whenever another
     * constant is inserted or removed before it.
     */
    @Override
    public int getId() {
        return ordinal();
    }


    /**
     * Returns 0 for every constant; no constant carries its own icon value here.
     */
    @Override
    public int getIconRes() {
        return 0;
    }

    private final int reserved[] = {};
}
