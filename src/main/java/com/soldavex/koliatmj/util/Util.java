/*
 * Stateless helpers the UI calls through an instance. They show a snackbar, read the screen width,
 * start view, store and SMS intents, compute the SHA-1 of the signing certificate, and decode
 * Base64 text. parse_ad_json is the only static member and builds an Ad from JSON with Gson.
 */
package com.soldavex.koliatmj.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.soldavex.koliatmj.model.Ad;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Util {

    public void showSnackBar(View view, int message, Context context) {
        // message is a string resource id, resolved through the given context.
        Snackbar.make(view, context.getString(message), Snackbar.LENGTH_SHORT).show();
    }

    public int getDeviceWidth(Context context) {
        // Pixels from the current display metrics, so the value changes with rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Opens the app's store page in the store app, or in a browser when there is no store app.
     */
    public void openAppRating(Context context) {
        // The market scheme throws ActivityNotFoundException when no app handles it. The web
        // address is the fallback, and if that also has no handler the exception reaches the
        // caller.
        try {
            openSpecificUrl(context, "market://details?id=" + context.getPackageName());
        } catch (ActivityNotFoundException e) {
            openSpecificUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }

    public void openPrivacyURL(Context context, String url) {
        openSpecificUrl(context, url);
    }

    public void openSpecificUrl(Context context, String url) {
        // There is no handler check, so an address no app can open throws
        // ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the SMS app with the body filled in; the user picks the recipient.
     */
    public void sendSMS(Context context, String body) {
        // The smsto: address with no number makes the SMS app open without a recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", body);
        context.startActivity(intent);
    }

    /**
     * SHA-1 of the app's signing certificate as colon-separated hex, or "" when it has none.
     */
    public String getCertificateSHA1Fingerprint(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signature is hashed. Each byte becomes two uppercase hex digits with
            // colons between them; for example, the bytes 0x0A and 0xFF give "0A:FF". SHA-1 yields
            // 20 bytes, so the result has 59 characters.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) {
                    hex.append(':');
                }
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // A missing package or algorithm also returns "", the same result as having no
            // signature.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The server's encoding of the ids: Base64 of UTF-8 text.
     */
    public String decodeBase64(String encoded) {
        // Malformed Base64 makes decode throw IllegalArgumentException.
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static Ad parse_ad_json(String json) {
        // Returns null for null or empty input and throws on malformed JSON. Keys with no matching
        // field are ignored.
        return new Gson().fromJson(json, Ad.class);
    }
}
