/*
 * Holds the app's C2D_MESSAGE permission name as a constant string.
 */
package com.welreria.tamilrecipes.allfun;

public final class Manifest {

    public static final class permission {

        public static final java.lang.String C2D_MESSAGE=
                "com.welreria.tamilrecipes.permission.C2D_MESSAGE";
    }
}
