package net.welraria.jurassicrevived.util;

/**
 * Hit tests for screen areas. Coordinates are in screen pixels; the area is half-open, so the
 * pixel at x + sizeX is outside it.
 */
public class MouseUtil {
    /**
     * True when the mouse lies inside the sizeX x sizeY area whose top-left corner is (x, y).
     * Example: an 8x64 area at (272, 56) holds mouse (275, 100) but not (280, 100).
     */
    public static boolean isMouseOver(double mouseX, double mouseY, int x, int y, int sizeX, int sizeY) {
        return (mouseX >= x && mouseX < x + sizeX) && (mouseY >= y && mouseY < y + sizeY);
    }
}
