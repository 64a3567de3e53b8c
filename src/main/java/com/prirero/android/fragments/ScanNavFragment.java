package com.prirero.android.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.honda.hondaevents.R;
import com.prirero.android.models.navdoc.NavDoc;

import common.Logger;
import o.ScanNavController;

/**
 * Scan screen ("scan_nav"): the camera looks for a code; a code it reads is opened as a link. Subclasses (activation) give the code another meaning in runScanEvents.
 */
public class ScanNavFragment extends NavFragment<NavDoc, ScanNavController> {

    protected static final String TAG = "ScanNavFragment";

    /** True while the screen scans for an activation code (set by ActivateScanFragment). */
    protected boolean isActivationScanFragment = false;

    /** The camera opens once the user allows it (at once when already allowed, in onResume). */
    private final ActivityResultLauncher<String> cameraPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> { if (granted && isResumed()) navView.startCamera(); });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateFragmentView(inflater, container, R.layout.fragment_scan_nav);
        navView = new ScanNavController(this, navDoc, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraPermission.launch(Manifest.permission.CAMERA);
    }

    @Override
    public void onResume() {
        super.onResume();
        setNavMenu();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            navView.startCamera();
        }
    }

    @Override
    public void onPause() {
        navView.stopCamera();
        super.onPause();
    }

    /** Sets the screen's title in the action bar. */
    public void setNavMenu() {
        setTitle();
    }

    /** Called by the camera's controller with the text of a code it read. */
    public void onCodeScanned(String message) {
        runScanEvents(message);
    }

    /**
     * Opens the link the code holds (the app's own scheme is handled by the app, web links by the
     * browser); a text that is no link is only logged.
     */
    protected void runScanEvents(String messageWithoutPrefix) {
        Uri uri = Uri.parse(messageWithoutPrefix);
        if (uri.getScheme() == null) {
            Logger.log(TAG, "Scanned code is no link: " + messageWithoutPrefix);
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri.normalizeScheme()));
        } catch (ActivityNotFoundException e) {
            Logger.warn(TAG, "No app opens the scanned link " + messageWithoutPrefix, e);
        }
    }
}
