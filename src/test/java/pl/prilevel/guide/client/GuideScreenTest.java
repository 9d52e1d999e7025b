/*
 * Operates the open guide with the wheel, clicks and arrow keys, then finds which visible row
 * carries the selection colour; every test opens the guide with G and one tick. A row index counts
 * from the top of the visible window, not from the start of the list.
 */
package pl.prilevel.guide.client;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

/** The list box starts at (70, 61) in the 480×270 window and shows 8 rows of 20 pixels. */
class GuideScreenTest {
    @TempDir
    Path dir;
    Launcher game;

    @BeforeEach
    void open() {
        game = new Launcher(dir);
        game.run("key g");
        game.run("tick");
    }

    private void run(String command, int times) {
        for (int i = 0; i < times; i++) game.run(command);
    }

    /** The visible row painted in the selection colour, or -1 when the selection is scrolled away. */
    private int selectedRow() {
        BufferedImage frame = game.client.render().image();
        for (int row = 0; row < 8; row++) {
            // The sample sits at x 90, one pixel below the top of each 20-pixel row.
            if (frame.getRGB(90, 61 + row * 20 + 1) == 0xFF3D5A80) return row;
        }
        return -1;
    }

    @Test
    void aClickSelectsTheRowUnderItCountingTheScroll() {
        // Three notches down scroll entry 0 out of view.
        run("scroll -1", 3);
        assertEquals(-1, selectedRow());
        // y 106 lands in visible row (106 − 61) / 20 = 2, which is entry 5 while the list is three
        // rows down, so scrolling back to the top shows it in row 5.
        game.run("click 100 106");
        assertEquals(2, selectedRow());
        run("scroll 1", 3);
        assertEquals(5, selectedRow());
    }

    @Test
    void upAndDownKeepTheSelectionVisible() {
        // Nine presses select entry 9, and the list scrolls so that entry stays in the last
        // visible row, 7.
        run("key down", 9);
        assertEquals(7, selectedRow());
        run("key up", 8);
        assertEquals(0, selectedRow());
        run("key down", 30);
        assertEquals(7, selectedRow());
    }

    @Test
    void theWheelStopsAtBothEnds() {
        // Scrolling up at the top changes nothing.
        game.run("scroll 1");
        assertEquals(0, selectedRow());
        // Twenty notches down scroll past the selection; twelve up return the list to its top.
        run("scroll -1", 20);
        assertEquals(-1, selectedRow());
        run("scroll 1", 12);
        assertEquals(0, selectedRow());
    }
}
