/*
 * Loads the bundled .ttf fonts from the app's assets as Typeface objects, either all of them in
 * table order or just the first as a default.
 */
package com.dordaria.app.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class TypefaceUtil {
    /**
     * Index i of FONTS pairs with index i of DIRECTORYS; getFonts loops over FONTS but reads
     * DIRECTORYS, so both arrays must keep equal length and order.
     */
    public static final String[] FONTS = {"PingHeiBold","方正卡通简体","方正流行体简体","方正胖头鱼","华文行楷","华文新魏","ZCOOL-Kuaile"};
    public static  final String[] DIRECTORYS ={"fonts/PingHeiBold.ttf",
            "fonts/方正卡通简体.ttf",
            "fonts/方正流行体简体.ttf",
            "fonts/方正胖头鱼.ttf",
            "fonts/华文行楷.ttf",
            "fonts/华文新魏.ttf",
            "fonts/ZCOOL-Kuaile.ttf"
    };

    public static List<Typeface> getFonts(Context context){
        List<Typeface> fonts = new ArrayList<>();
        for (int i=0;i<FONTS.length;i++) {
            fonts.add(Typeface.createFromAsset(context.getAssets(),
                    DIRECTORYS[i]));
        }
        return fonts;
    }

    public static Typeface defaultFont(Context context){
        return Typeface.createFromAsset(context.getResources().getAssets(),
               DIRECTORYS[0]);
    }
}
