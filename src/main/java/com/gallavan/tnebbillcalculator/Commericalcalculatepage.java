/*
 * Shows a commercial electricity bill for the units and kW handed over by CommericalFragment.
 * onCreate keeps the screen on with a wake lock and adds a smart banner ad. It then parses both
 * extras as int and fills the consumption, fixed charge, tax and net charge views from one of two
 * flat rate bands. The wake lock is released in onPause and taken back in onResume. The exit
 * button asks for confirmation before ending the process.
 */
package com.gallavan.tnebbillcalculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import in.internetcheck.ConnectionDetector;

import java.text.DecimalFormat;

public class Commericalcalculatepage extends Activity {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String AD_ID = "ca-app-pub-0000000000000000/1111111111";
    public AdView adView;
    private PowerManager.WakeLock mWakeLock;
    TextView unitenter, consump, fixed, netcharge, etax;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    Drawable d;
    float screenheight, screenwidth;
    int fixcharge, enterkw;
    double add, add1, etotal, total, etax1, etax2, add2, add3;
    DecimalFormat numberFormat;
    ProgressDialog myProgressDialog;
    ImageView img, imageView1;
    private static int SPLASH_TIME_OUT = 2000;
    private InterstitialAd interstitialAd;
    int uts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        cd = new ConnectionDetector(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commericalcalc);

        final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

        // Keeps the screen on at full brightness while this page is in front. Wake locks are
        // reference counted by default, which is why onResume acquires only when the lock is not
        // already held.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Apps");
        mWakeLock.acquire();
        this.adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.linear2);
        layout1.addView(adView);
        // Requests coming from the emulator are flagged as test ad requests.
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
        String str_kw = i.getStringExtra("kwvalue");
        // Both extras must hold whole-number text, as Integer.parseInt requires, and kW multiplies
        // the 140 fixed charge.
        enterkw = Integer.parseInt(str_kw);
        uts = Integer.parseInt(i.getStringExtra("unitvalue"));
        Log.d("UTS", "uts:" + uts);
        etax = (TextView) findViewById(R.id.etax);
        // From 1 to 100 units: energy at 5 per unit, tax at 0.25 per unit, fixed charge 140 per
        // kW. For example, 80 units and 2 kW give 400 + 280 + 20 = 700.00.
        if (uts > 0 && uts <= 100) {
            add = uts * 5;
            Log.d("UNITS1", "unit1:" + uts);
            Log.d("ADD", "add1:" + add);
            etotal = (uts * .25);
            consump.setText(": Rs " + String.format("%.2f", add));
            // A local double, separate from the int field of the same name, so the field stays 0.
            double fixcharge = 140 * enterkw;
            fixed.setText(": Rs " + String.format("%.2f", fixcharge));
            total = add + fixcharge + etotal;
            etax.setText(": Rs " + String.format("%.2f", etotal));
            netcharge.setText(": Rs " + String.format("%.2f", total));
        } else if (uts > 100) {
            add1 = uts*8.05;
            etotal = (uts * .4025);
            double fixcharge = 140 * enterkw;
            consump.setText(": Rs " + String.format("%.2f", add1));
            fixed.setText(": Rs " + String.format("%.2f", fixcharge));
            total = add1 + fixcharge + etotal;
            etax.setText(": Rs " + String.format("%.2f", etotal));
            netcharge.setText(": Rs " + String.format("%.2f", total));
        }
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                exit();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the acquire from onCreate or onResume so the screen may sleep while the page is
        // hidden.
        mWakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, when the lock is already held. Skipping the
        // acquire then keeps one release in onPause enough.
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
    }

    public void exit() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Setting Dialog Title
        alertDialog.setTitle("Confirmation");
        // Setting Dialog Message
        alertDialog.setMessage("you wanna close the EBCalculator?");
        // On pressing Yes button
        alertDialog.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Sends the task to the background, finishes this activity and then ends
                        // the whole process, so any other activities in the app are closed too.
                        moveTaskToBack(true);
                        finish();
                        System.gc();
                        System.exit(0);
                    }
                });

        // A null listener just dismisses the dialog and leaves the page open.
        alertDialog.setNegativeButton("No", null);
        alertDialog.show();
    }
}
