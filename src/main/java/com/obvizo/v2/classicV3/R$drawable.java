/*
 * Holds the three integer ids for the shadow drawables as static fields of an abstract class.
 */
package com.obvizo.v2.classicV3;

public abstract class R$drawable {

    public static int shadow_round = -2097020928;

    public static int shadow_rounded = -2097020927;

    public static int shadow_sharp = -2097020926;
}
