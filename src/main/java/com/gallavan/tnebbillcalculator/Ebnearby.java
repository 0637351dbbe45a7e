/*
 * Opens a maps search in Onlinepayment's web view by overwriting url before onCreate loads it.
 */
package com.gallavan.tnebbillcalculator;

/**
 * Shows a map search for EB offices near the user, in Onlinepayment's web view.
 */
public class Ebnearby extends Onlinepayment {

    public Ebnearby() {
        url = "https://www.google.com/maps/search/EB+office+near+me";
    }
}
