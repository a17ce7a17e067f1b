/*
 * A class with no fields or methods; its instances carry no state.
 */
package com.wk.pixel4d.objects;

public class ThemesListObject {
}
