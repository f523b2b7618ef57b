/*
 * Previews the image at SharedBitmap.path and shares it with other apps through send intents.
 * onCreate sets the layout, loads a native ad, shows the preview, registers this activity as click
 * listener for the buttons and captures imageFile from the path. onClick dispatches on the clicked
 * view's id. Two ids finish the activity, one shows an interstitial, one opens a system chooser,
 * and the rest pin a send intent to one app's package and catch a failed launch with a toast. Each
 * share attaches a FileProvider content Uri built from imageFile and the "<package>.provider"
 * authority.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.Share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.karumi.dexter.R;
import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.io.File;

import unnamed.ActionDispatcher;
import unnamed.AdCloseCallback;
import unnamed.PreviewClickListener;
import unnamed.ShareTextBuilder;
import unnamed.SharedBitmap;

public class ShareNewActivity extends AppCompatActivity implements View.OnClickListener {
    public File imageFile;
    public Intent shareIntent;
    public final static  int NO_FLAG=0;
    public ImageView previewView;
    public void onBackPressed() {
        // Like the gallery screen, back handling is left to showAd and its callback instead of
        // super.onBackPressed.
        AdsManager.adHelper.showAd(this,new AdCloseCallback(this));
    }
    public void onClick(View view)
    {
        // This intent is rebuilt on every click, but only the Twitter case sends it, after putting
        // the FileProvider content Uri in place of this file Uri, as the other share cases attach.
        shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        // The caption is the app name, a label and a store URL prefix, with this app's package
        // name appended.
        shareIntent.putExtra("android.intent.extra.TEXT", ShareTextBuilder.concat("Beauty Plus", " Created By : ", "https://play.google.com/store/apps/details?id=").append(this.getPackageName()).toString());
        shareIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(SharedBitmap.path)));
        String packageName = this.getPackageName();
        // getUriForFile throws IllegalArgumentException unless this authority matches a
        // FileProvider declared in the manifest and the file lies under one of its configured
        // paths.
        String providerName = packageName + ".provider";
        Uri contentUri;
        Intent instagramIntent;
        Intent facebookIntent;
        // Ids are compared against raw resource numbers; R.id.home shares the finish branch with
        // the first id.
        switch(view.getId())
        {
            case 2131296274:
            case R.id.home:
                finish();
                break;
            case 2131296277:
                AdsManager.adHelper.showInterstitial(this,new ActionDispatcher( this));
                break;
            case 2131296671:
                 // A content Uri is used because exposing a file Uri to another app throws
                 // FileUriExposedException from API 24 on.
                 contentUri = FileProvider.getUriForFile(this, providerName, imageFile);
                 facebookIntent = new Intent("android.intent.action.SEND");
                facebookIntent.setType("image/*");
                facebookIntent.putExtra("android.intent.extra.TEXT", ShareTextBuilder.concat("Beauty Plus", " Created By : ", "https://play.google.com/store/apps/details?id=").append(this.getPackageName()).toString());
                facebookIntent.putExtra("android.intent.extra.STREAM", contentUri);

                // setPackage limits the intent to a single app; if it is not installed,
                // startActivity throws ActivityNotFoundException, which is caught here and shown
                // as a toast.
                try {
                    facebookIntent.setPackage("com.facebook.katana");
                    startActivity(facebookIntent);
                } catch (Exception e) {
                    Toast facebookToast = Toast.makeText(this.getApplicationContext(), "Facebook " + "doesn't installed", Toast.LENGTH_LONG);
                    facebookToast.show();
                }
                break;
            case 2131296677:
                 contentUri = FileProvider.getUriForFile(this, providerName, imageFile);
                 instagramIntent = new Intent("android.intent.action.SEND");
                instagramIntent.setType("image/*");
                instagramIntent.putExtra("android.intent.extra.TEXT", ShareTextBuilder.concat("Beauty Plus", " Created By : ", "https://play.google.com/store/apps/details?id=").append(this.getPackageName()).toString());
                instagramIntent.putExtra("android.intent.extra.STREAM", contentUri);

                try {
                    instagramIntent.setPackage("com.instagram.android");
                    startActivity(instagramIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Instragram doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
            case 2131296680:
                contentUri = FileProvider.getUriForFile(this, providerName, imageFile);
                Intent share = new Intent("android.intent.action.SEND");
                share.setType("image/*");
                share.putExtra("android.intent.extra.TEXT", ShareTextBuilder.concat("Beauty Plus", " Create By : ", "https://play.google.com/store/apps/details?id=").append(this.getPackageName()).toString());
                share.putExtra("android.intent.extra.STREAM", contentUri);
                startActivity(Intent.createChooser(share, "Share Image using"));
                break;
            case 2131296684:
                // putExtra with the same key replaces the file Uri put earlier in this method.
                shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this, providerName, imageFile));
                try {
                    shareIntent.setPackage("com.twitter.android");
                    startActivity(shareIntent);
                } catch (Exception e) {
                    Toast twitterToast = Toast.makeText(this, "Twitter " + "doesn't installed", Toast.LENGTH_LONG);
                    twitterToast.show();
                }
                break;
            case 2131296685:
                 contentUri = FileProvider.getUriForFile(this, providerName, imageFile);
                 // The local named instagramIntent is reused here; only the target package differs
                 // from the earlier branch.
                 instagramIntent = new Intent("android.intent.action.SEND");
                instagramIntent.setType("image/*");
                instagramIntent.putExtra("android.intent.extra.TEXT", ShareTextBuilder.concat("Beauty Plus", " Created By : ", "https://play.google.com/store/apps/details?id=").append(this.getPackageName()).toString());
                instagramIntent.putExtra("android.intent.extra.STREAM", contentUri);

                try {
                    instagramIntent.setPackage("com.whatsapp");
                    startActivity(instagramIntent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492901);
        // Unlike the gallery screen, the native ad loads here whatever the image state.
        AdsManager.adHelper.loadNative(this);
        findViewById(2131296274).setOnClickListener(this);
        findViewById(2131296277).setOnClickListener(this);
        previewView = findViewById(2131296582);
        // SharedBitmap.path must already be set before this activity starts. It is read here
        // for the preview and again for imageFile and the share intents.
        previewView.setImageURI(Uri.parse(SharedBitmap.path));
        previewView.setOnClickListener(new PreviewClickListener(this));
        findViewById(2131296685).setOnClickListener(this);
        findViewById(2131296671).setOnClickListener(this);
        findViewById(2131296677).setOnClickListener(this);
        findViewById(2131296684).setOnClickListener(this);
        findViewById(2131296680).setOnClickListener(this);
        // imageFile is fixed at creation, while the file Uri in onClick rereads SharedBitmap.path
        // on each click, so a later change to the path reaches only that Uri.
        imageFile = new File(SharedBitmap.path);
    }
}
