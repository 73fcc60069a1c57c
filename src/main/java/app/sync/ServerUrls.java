package app.sync;

public class ServerUrls
{
    public static String baseUrl()
    {
        // Ends in a slash, so that file names can be appended directly. The system property
        // eosmanager.sync_url, when set, replaces it.
        return (System.getProperty("eosmanager.sync_url", "https://app.synccloud.example/live/"));
    }
    public static String downloadUrl()
    {
        final String baseUrl = baseUrl();
        return (baseUrl + "download_files.php");
    }
}
