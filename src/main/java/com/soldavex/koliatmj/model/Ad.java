/*
 * Holds the remote ad and update settings as plain fields that Gson fills by name. They cover the
 * ad unit ids, a privacy address, switches for two ad networks, a content rating, a timeout, and
 * nested blocks for the update check and a custom dialog. Getters return the strings exactly as
 * they arrived, so callers decode the encoded ones themselves. Several fields, such as the two
 * network switches and both nested blocks, have no setter and are set only by deserialization.
 */
package com.soldavex.koliatmj.model;

/**
 * The remote ad settings, parsed by Gson from the server's JSON (keys named like the fields) and
 * stored whole in the preferences. The ids and the privacy address arrive Base64-encoded.
 */
public class Ad {

    /**
     * Field names are the JSON keys. Renaming one breaks parsing of both the server reply and the
     * copy stored in the preferences.
     */
    private String id;
    private String packagename;
    private String app_id;
    private String banner_id;
    private String inter_id;
    private String rate_id;
    private String native_id;
    private String reward_id;
    private String privacy_google;
    /**
     * When absent from the JSON, the two network switches stay false.
     */
    private boolean google_admob;
    private boolean google_apbrain;
    private String content_rating;
    /**
     * Kept as text, so any conversion to a number is up to the reader.
     */
    private String timeOut;
    /**
     * Null when the JSON has no such object, so callers must check before reading its fields.
     */
    private AutoUpdate autoUpdate;
    /**
     * Null when the JSON has no such object, like autoUpdate.
     */
    private Dialog dialog;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    public String getInter_id() {
        return inter_id;
    }

    public void setInter_id(String inter_id) {
        this.inter_id = inter_id;
    }

    public String getRate_id() {
        return rate_id;
    }

    public void setRate_id(String rate_id) {
        this.rate_id = rate_id;
    }

    public String getNative_id() {
        return native_id;
    }

    public void setNative_id(String native_id) {
        this.native_id = native_id;
    }

    public String getReward_id() {
        return reward_id;
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    public String getPrivacy_google() {
        return privacy_google;
    }

    public void setPrivacy_google(String privacy_google) {
        this.privacy_google = privacy_google;
    }

    public boolean isGoogle_admob() {
        return google_admob;
    }

    public boolean isGoogle_apbrain() {
        return google_apbrain;
    }

    public String getContent_rating() {
        return content_rating;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public AutoUpdate getAutoUpdate() {
        return autoUpdate;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * The update check: type "1" asks Play's in-app update, "2" shows the update dialog.
     */
    public static class AutoUpdate {

        /**
         * A string, so callers compare it with "1" or "2" as text, not as a number.
         */
        private String type;
        /**
         * False when missing from the JSON.
         */
        private boolean force;
        /**
         * Kept as sent; comparing it with the installed version is up to the caller.
         */
        private String last_playstore_version;
        private String dialog_title;
        private String dialog_description;
        private String button_ok_text;
        private String button_cancel_text;

        public String getType() {
            return type;
        }

        public boolean isForce() {
            return force;
        }

        public String getLast_playstore_version() {
            return last_playstore_version;
        }

        public String getDialog_title() {
            return dialog_title;
        }

        public String getDialog_description() {
            return dialog_description;
        }

        public String getButton_ok_text() {
            return button_ok_text;
        }

        public String getButton_cancel_text() {
            return button_cancel_text;
        }
    }

    /**
     * The remote dialog: type "0" is off, "1" opens intent_uri, "2" sends intent_body by SMS.
     */
    public static class Dialog {

        private String type;
        private boolean force;
        /**
         * 0 when missing from the JSON, as for every absent int field.
         */
        private int skip_count;
        private String title;
        private String description;
        private String button_text_ok;
        private String button_text_cancel;
        /**
         * Used only by the type "1" dialog; intent_body is used only by type "2".
         */
        private String intent_uri;
        private String intent_body;

        public String getType() {
            return type;
        }

        public boolean isForce() {
            return force;
        }

        public int getSkip_count() {
            return skip_count;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getButton_text_ok() {
            return button_text_ok;
        }

        public String getButton_text_cancel() {
            return button_text_cancel;
        }

        public String getIntent_uri() {
            return intent_uri;
        }

        public String getIntent_body() {
            return intent_body;
        }
    }
}
