// Stand-in for com.google.firebase.FirebaseOptions (firebase-common): the project settings of a FirebaseApp.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private final String applicationId;
    private final String apiKey;
    private final String databaseUrl;
    private final String projectId;
    private final String gcmSenderId;
    private final String storageBucket;

    private FirebaseOptions(String applicationId, String apiKey, String databaseUrl, String projectId,
                            String gcmSenderId, String storageBucket) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
    }

    /** Reads the google-services string resources; a missing one keeps a local default. */
    public static FirebaseOptions fromResource(Context context) {
        // A missing google_app_id gives placeholder values here, where Firebase's fromResource
        // returns null without it.
        return new FirebaseOptions(
                string(context, "google_app_id", "1:000000000000:android:local"),
                string(context, "google_api_key", "local-api-key"),
                string(context, "firebase_database_url", null),
                string(context, "project_id", "sytazo-local"),
                string(context, "gcm_defaultSenderId", "000000000000"),
                string(context, "google_storage_bucket", null));
    }

    private static String string(Context context, String name, String fallback) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? fallback : context.getString(id);
    }

    public String getApplicationId() { return applicationId; }
    public String getApiKey() { return apiKey; }
    public String getDatabaseUrl() { return databaseUrl; }
    public String getProjectId() { return projectId; }
    public String getGcmSenderId() { return gcmSenderId; }
    public String getStorageBucket() { return storageBucket; }
}
