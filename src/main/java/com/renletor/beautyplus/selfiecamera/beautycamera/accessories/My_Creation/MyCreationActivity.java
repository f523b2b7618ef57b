/*
 * Lists image files from the app's storage directory in a grid and sends back presses through an
 * ad helper. onCreate clears the public static imagePaths list and scans the directory from the
 * last entry to the first. It keeps only files larger than 1024 bytes whose path contains an image
 * extension, then binds the adapter and the click listeners. A native ad loads only when at least
 * one image was found; otherwise a view is hidden.
 */
package com.renletor.beautyplus.selfiecamera.beautycamera.accessories.My_Creation;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.renletor.beautyplus.selfiecamera.beautycamera.helpers.AdsManager;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionDispatcher;
import unnamed.BackButtonListener;
import unnamed.GridItemClickListener;
import unnamed.ImagePathAdapter;
import unnamed.StorageDirs;
import unnamed.TextBuilder;

public class MyCreationActivity extends AppCompatActivity
{
    public   GridView gridView;
    /**
     * Static, so the list outlives each activity instance; the adapter is built with this same
     * list object before it is cleared and refilled.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public   ImagePathAdapter imageAdapter;
    public  static int imageCount;
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling does not run directly
        // here.
        AdsManager.adHelper.showAd(this,new ActionDispatcher(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(2131492899);
        gridView=findViewById(2131296753);
        imageAdapter = new ImagePathAdapter(this, imagePaths);

        // Needed because the list is static: without it, a second onCreate would append every path
        // again as duplicates.
        imagePaths.clear();
        File file = new File(StorageDirs.getDirectory(this,""));
        // listFiles returns null when the path is not a directory or cannot be read; both null
        // checks below handle that.
        File[] filelist = file.listFiles();

        int filesize;
        if (filelist != null) {
            filesize = filelist.length;
        } else {
            filesize = 0;
        }

        if (filelist != null) {
            // The pre-decrement turns the length into the last index, so 3 files are visited at 2,
            // 1, 0; an empty array skips the loop.
            for ( --filesize; filesize >= 0; --filesize) {
                String filename = filelist[filesize].toString();
                File f = new File(filename);
                Log.d(TextBuilder.start("").append(f.length()).toString(), TextBuilder.start("").append(f.length()).toString());
                // Files of 1 KB or less are treated as broken images
                if (f.length() <= 1024L) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (!f.toString().contains(".jpg") && !f.toString().contains(".png") && !f.toString().contains(".jpeg")) {
                } else {
                    imagePaths.add(filename);
                }

                System.out.println(filename);
            }
        } else {
            System.out.println("Empty Folder");
        }



        // With an empty list no ad is requested and the view is hidden instead.
        if (imagePaths.size()>0) {
            AdsManager.adHelper.loadNative(this);
        } else {
            findViewById(2131296470).setVisibility(View.GONE);
        }

        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        findViewById(2131296272).setOnClickListener(new BackButtonListener(this));
    }
}
