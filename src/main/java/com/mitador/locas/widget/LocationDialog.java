/*
 * Plain Dialog with the default theme, adding no behaviour of its own.
 */
package com.mitador.locas.widget;

import android.app.Dialog;
import android.content.Context;

public class LocationDialog extends Dialog {

    public LocationDialog(Context context) {
        super(context);
    }
}
