/*
 * Holds one row's left icon, title and right icon views together with the AdapterHost it belongs
 * to.
 */
package com.example.examda.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
    ImageView leftIcon;
    final AdapterHost owner;
    TextView titleView;
    ImageView rightIcon;
    ItemHolder(AdapterHost host) {
        owner = host;
    }
}
