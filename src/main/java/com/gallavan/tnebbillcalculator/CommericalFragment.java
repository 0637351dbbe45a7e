/*
 * Builds the commercial input screen, with a units field, a kW field and three buttons. Calculate
 * checks that both fields hold text and passes them as the string extras "unitvalue" and "kwvalue"
 * to Commericalcalculatepage. It then clears the form through intializevalues. The other two
 * buttons ask ConnectionDetector for the network state at click time. They open Onlinepayment or
 * Ebnearby only when it reports a connection, and otherwise show a long toast.
 */
package com.gallavan.tnebbillcalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import in.internetcheck.ConnectionDetector;

public class CommericalFragment extends Fragment {
    public static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * Queried again on every online or ebnear click, so the result reflects the network state at
     * that moment rather than when the view was built.
     */
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    EditText unit;
    Button calculate, online, ebnear;
    int add;
    int uts = 0;
    EditText kw;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.commerical, container, false);

        cd = new ConnectionDetector(getActivity());
        unit = (EditText) rootView.findViewById(R.id.units);
        calculate = (Button) rootView.findViewById(R.id.calc);
        online = (Button) rootView.findViewById(R.id.online);
        ebnear = (Button) rootView.findViewById(R.id.ebnearby);
        kw = (EditText) rootView.findViewById(R.id.kw);
        calculate.setOnClickListener (new View.OnClickListener() {
            public void onClick(View v) {
                // Units are checked before kW, so with both fields empty only the units toast
                // appears. Only emptiness is tested here, while the calculate page parses both
                // values as whole numbers.
                if (unit.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter the Units ", Toast.LENGTH_SHORT).show();
                } else if (kw.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter the kw ", Toast.LENGTH_SHORT).show();
                } else {
                    Intent calc = new Intent(getActivity(), Commericalcalculatepage.class);
                    calc.putExtra("unitvalue", unit.getText().toString());
                    calc.putExtra("kwvalue", kw.getText().toString());
                    startActivity(calc);
                    // Runs after startActivity, when the extras already hold the typed text, so
                    // the form is blank when the user comes back.
                    intializevalues();
                }
            }
        });
        online.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    Intent onlinepay = new Intent(getActivity(), Onlinepayment.class);
                    startActivity(onlinepay);
                } else {
                    // Internet Connection is not present
                    Toast.makeText(getActivity(), "No Internet Enable Wifi or data connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        ebnear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    Intent ebnear = new Intent(getActivity(), Ebnearby.class);
                    startActivity(ebnear);
                } else {
                    // Internet Connection is not present
                    Toast.makeText(getActivity(), "No Internet Enable Wifi or data connection", Toast.LENGTH_LONG).show();
                }
            }
        });
        return rootView;
    }
    public void intializevalues() {
        unit.setText("");
        kw.setText("");
    }
    /**
     * Returns false and shows a short toast only when the units field is empty. The kW field is
     * not checked here.
     */
    public boolean valid() {
        boolean result = true;
        if (unit.getText().toString().equals("")) {
            Toast.makeText(getActivity(), "Enter Unit ", Toast.LENGTH_SHORT).show();
            result = false;
        }
        return result;

    }
}
