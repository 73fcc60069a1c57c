package app.discovery;

/**
 * Told which network the user opened in the discovery list ({@link DiscoveryFragment}).
 */
@FunctionalInterface
public interface NetworkCallback {
    /**
     * @param networkId the network id of the chosen row
     * @param mapId     the map id reported for that network
     */
    void onNetworkSelected(int networkId, int mapId);
}
