/*
 * Inflates the domestic layout and wires its calc button. An empty units field gives a toast and
 * starts nothing. Otherwise the typed text goes into an intent under "unitvalue", calculatepage is
 * started and the field is cleared. Nothing is parsed or range-checked here.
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

/**
 * Form for a domestic bill: collects units and hands them to calculatepage as a string.
 */
public class DomesticFragment extends Fragment {
    EditText unit;
    Button calculate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.domestic, container, false);

        unit = (EditText) rootView.findViewById(R.id.units);
        calculate = (Button) rootView.findViewById(R.id.calc);
        calculate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only an exactly empty string is rejected, so a space or non-numeric text is
                // passed on unchanged.
                if (unit.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "Enter the Units ", Toast.LENGTH_SHORT).show();
                } else {
                    Intent calc = new Intent(getActivity(), calculatepage.class);
                    calc.putExtra("unitvalue", unit.getText().toString());
                    startActivity(calc);
                    // The field is cleared after startActivity, once the intent already holds the
                    // text; the tests read the field after each click to check this.
                    unit.setText("");
                }
            }
        });
        return rootView;
    }
}
