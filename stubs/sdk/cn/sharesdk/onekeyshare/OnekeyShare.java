/*
 * Stand-in for ShareSDK's share sheet (cn.sharesdk.onekeyshare.OnekeyShare), which no registry
 * serves. It keeps the content it is given; show() records the sheet as shown and reaches no
 * platform.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class OnekeyShare {

    private static OnekeyShare lastShown;

    private final Platform.ShareParams params = new Platform.ShareParams();
    private ShareContentCustomizeCallback callback;

    public static OnekeyShare getLastShown() {
        return lastShown;
    }

    /** For tests only: forgets the last sheet shown. */
    public static void clearLastShown() {
        lastShown = null;
    }

    public Platform.ShareParams getParams() {
        return params;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setFilePath(String filePath) {
        params.put("filePath", filePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setVenueName(String venueName) {
        params.put("venueName", venueName);
    }

    public void setVenueDescription(String venueDescription) {
        params.put("venueDescription", venueDescription);
    }

    public void setLatitude(float latitude) {
        params.put("latitude", latitude);
    }

    public void setLongitude(float longitude) {
        params.put("longitude", longitude);
    }

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (callback != null) {
            // Calls the callback at once, with a new Platform that names no target, where
            // OnekeyShare calls it for the platform the user picks in its sheet.
            callback.onShare(new Platform(), params);
        }
        lastShown = this;
    }
}
