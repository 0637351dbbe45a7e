/*
 * Shows a bill for the unit count passed in the "unitvalue" extra. It sets up the screen the same
 * way as the commercial page: a bright-screen wake lock held while resumed, and a smart banner ad
 * added to linear2. The units are parsed as int and fall into one of four bands. Each band has its
 * own energy charge and a fixed charge of 20, 30 or 50, written to the consumption, fixed and net
 * charge views.
 */
package com.gallavan.tnebbillcalculator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import in.internetcheck.ConnectionDetector;

public class calculatepage extends Activity {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String AD_ID = "ca-app-pub-0000000000000000/1111111111";
    public AdView adView;
    private PowerManager.WakeLock mWakeLock;
    TextView unitenter, consump, fixed, netcharge;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    Drawable d;
    float screenheight, screenwidth;
    int fixcharge;
    double add, add1, add2, add3, total;
    ProgressDialog myProgressDialog;
    ImageView img, imageView1;
    private static int SPLASH_TIME_OUT = 2000;
    private InterstitialAd interstitialAd;
    int uts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        cd = new ConnectionDetector(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculate);
        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Apps");
        mWakeLock.acquire();
        this.adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.linear2);
        layout1.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();
        adView.loadAd(adRequest);
        unitenter = (TextView) findViewById(R.id.unitenter);
        consump = (TextView) findViewById(R.id.consum);
        fixed = (TextView) findViewById(R.id.fixedchg);
        netcharge = (TextView) findViewById(R.id.charges);
        Intent i = getIntent();
        unitenter.setText(": Rs " + i.getStringExtra("unitvalue"));
        // The extra must be whole-number text for Integer.parseInt. Zero or negative counts match
        // no band and leave the charge views unset by this code.
        uts = Integer.parseInt(i.getStringExtra("unitvalue"));
        Log.d("UTS", "uts:" + uts);
        // Bands are tested in order, so the second branch's uts > 0 test only admits 101 to 200.
        // For example, 80 units give 80 + 20 = 100.00.
        if (uts > 0 && uts <= 100) {
            add = uts * 1;
            Log.d("UNITS1", "unit1:" + uts);
            Log.d("ADD", "add1:" + add);
            consump.setText(": Rs " + String.format("%.2f", add));
            fixed.setText(": Rs " + Integer.toString(20));
            total = add + 20.0;
            netcharge.setText(": Rs " + String.format("%.2f", total));
        } else if (uts > 0 && uts <= 200) {
            // The whole count is billed at 1.50. For example, 150 units give 225 + 20 = 245.00.
            add1 = uts * 1.50;
            Log.d("UNITS2", "unit2:" + uts);
            Log.d("ADD", "add2:" + add);
            consump.setText(": Rs " + String.format("%.2f", add1));
            fixed.setText(": Rs " + Integer.toString(20));
            total = add1 + 20.0;
            netcharge.setText(": Rs " + String.format("%.2f", total));
        } else if (uts > 200 && uts <= 500) {
            // The first 200 units are billed at 2 and the rest at 3. For example, 350 units give
            // 400 + 450 + 30 = 880.00.
            add1 = 200 * 2;
            add2 = (uts - 200) * 3;
            add = add1 + add2;
            Log.d("UNITS3", "unit3:" + uts);
            Log.d("ADD", "add3:" + add);
            consump.setText(": Rs " + String.format("%.2f", add));
            fixed.setText(": Rs " + Integer.toString(30));
            total = add + 30.0;
            netcharge.setText(": Rs " + String.format("%.2f", total));
        } else if (uts > 500) {
            // The first 500 units add the fixed sums 700 and 1380, and the excess is billed at 6.6
            // with the fraction dropped by the int cast. For example, 600 units give 700 + 1380 +
            // 660 + 50 = 2790.00, while 501 units give an excess charge of 6 rather than 6.6.
            add1 = 500 * 1.4;
            add2 = 500 * 2.76;
            add3 = (int) ((uts - 500) * 6.6);
            add = add1 + add2 + add3;
            Log.d("UNITS4", "unit4:" + uts);
            Log.d("ADD", "add4:" + add);
            consump.setText(": Rs " + String.format("%.2f", add));
            fixed.setText(": Rs " + Integer.toString(50));
            total = (add + 50);
            netcharge.setText(": Rs " + String.format("%.2f", total));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the acquire from onCreate or onResume while the page is not visible.
        mWakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Avoids a second acquire right after onCreate, since the lock counts acquires and onPause
        // releases once.
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
    }
}
