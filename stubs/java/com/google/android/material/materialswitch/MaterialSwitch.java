// Stand-in for com.google.android.material.materialswitch.MaterialSwitch (material 1.7+, which Debian's
// aapt2 can't compile here): the Material switch of material 1.6.0, under the newer name.
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class MaterialSwitch extends SwitchMaterial {
    public MaterialSwitch(Context context) {
        super(context);
    }

    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
