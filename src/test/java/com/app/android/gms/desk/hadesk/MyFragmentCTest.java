/*
 * Robolectric tests that drive the calculator fragment through MainActivity by clicking its key
 * views and reading the result EditText. startApp builds a fresh activity before each test and
 * gives every media clip a length so key sounds can play. Each test combines the helpers press,
 * calculate, clipPlaying and touch. calculate always presses C first, so each expression starts
 * from an empty display. The default locale is JVM-wide, so a test that changes it resets it in
 * finally to keep it from leaking into later tests.
 */
package com.app.android.gms.desk.hadesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentCTest {

    /**
     * Index i holds the key id for digit i, so calculate can map a character c to DIGITS[c - '0'],
     * and press(DIGITS) types 0 to 9 in order.
     */
    private static final int[] DIGITS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    private MainActivity activity;
    private EditText display;

    @Before
    public void startApp() {
        // Robolectric's player prepares a clip only when it is told the clip's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(50, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        display = activity.findViewById(R.id.resultview);
    }

    /**
     * Clicks each key in order and fails the test if a view has no click listener, since
     * performClick then returns false; it returns the display text after the last key, or just
     * reads the display when given no keys.
     */
    private String press(int... keys) {
        for (int key : keys) {
            assertTrue(activity.findViewById(key).performClick());
        }
        return display.getText().toString();
    }

    /** Presses C, then the keys for each character of expression, then =. */
    private String calculate(String expression) {
        press(R.id.clear);
        for (char c : expression.toCharArray()) {
            // Maps +, -, x and ÷ to their keys and any other character to a digit key; a character
            // outside 0-9 and those four gives an index outside DIGITS and throws.
            press(c == '+' ? R.id.plus : c == '-' ? R.id.minus : c == 'x' ? R.id.multi
                    : c == '÷' ? R.id.divide : DIGITS[c - '0']);
        }
        return press(R.id.equal);
    }

    private boolean clipPlaying() {
        // Finds the fragment MainActivity added to android.R.id.content and reads its private
        // field mp by reflection, so renaming that field breaks this helper.
        MediaPlayer player = ReflectionHelpers.getField(
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content), "mp");
        return player.isPlaying();
    }

    private void touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        // Builds one pointer per x, with ids 0, 1, ... all at y = 20, so pointer i keeps the same
        // id across the events of one gesture.
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 20;
        }
        long now = SystemClock.uptimeMillis();
        // Sends the event straight to the display rather than through the activity window, with
        // down time and event time both set to now.
        display.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.length, properties,
                coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void launcherShowsTheTabAndSevenTimesSixIsFortyTwo() {
        assertEquals("42", press(R.id.seven, R.id.multi, R.id.six, R.id.equal));
    }

    @Test
    public void keysInsertAtTheCursorAndAddNothingWhileErrorShows() {
        press(DIGITS);
        assertEquals("012345678900.+-x÷", press(R.id.doublezero, R.id.dot, R.id.plus,
                R.id.minus, R.id.multi, R.id.divide));
        // Puts the cursor after the first character, so the next key inserts there instead of at
        // the end and the x lands between 0 and 1.
        display.setSelection(1);
        assertEquals("0x12345678900.+-x÷", press(R.id.multi));

        assertEquals("Error", calculate("3x-"));
        // While Error shows, digit and operator keys leave it unchanged until C or backspace is
        // pressed.
        assertEquals("Error", press(R.id.five, R.id.plus));
    }

    @Test
    public void equalsFollowsPrecedenceAndSigns() {
        // Multiplication binds before addition (2+3x4 = 2+12 = 14), and subtraction runs left to
        // right (8-2-1 = (8-2)-1 = 5).
        assertEquals("14", calculate("2+3x4"));
        assertEquals("5", calculate("8-2-1"));
        assertEquals("2.5", calculate("10÷4"));
        assertEquals("-2", calculate("3-5"));
        // A minus at the start or right after an operator is read as a sign, so -3x-2 = 6 and 6÷-2
        // = -3.
        assertEquals("6", calculate("-3x-2"));
        assertEquals("-3", calculate("6÷-2"));
        assertEquals("-5", calculate("-3-2"));
        assertEquals("2", calculate("-3+5"));
        assertEquals("-4", calculate("2+3x-2"));
        // -3x-2-10 = 6-10 = -4: each sign binds to its number before the product, and the last -
        // is a subtraction.
        assertEquals("-4", calculate("-3x-2-10"));
        // A product of 0 and a negative number must show 0, not -0.
        assertEquals("0", calculate("0x-5"));

        // A comma locale: the result keeps its '.', and the next sum reads it.
        Locale.setDefault(Locale.GERMANY);
        try {
            calculate("10÷4");
            assertEquals("3.5", press(R.id.plus, R.id.one, R.id.equal));
        } finally {
            // Resets to US rather than to whatever default was set before, so later tests always
            // run under US.
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void equalsShowsErrorForMalformedInputAndZeroForAnEmptyDisplay() {
        // A leading x, a doubled + and a trailing operator each give Error, while = on an empty
        // display gives 0.
        assertEquals("Error", calculate("x3"));
        assertEquals("Error", calculate("2++3"));
        assertEquals("Error", calculate("3x-"));
        assertEquals("0", calculate(""));
    }

    @Test
    public void clearEmptiesTheDisplayAndLetsKeysTypeAgainAfterError() {
        // C empties the display outright and leaves no 0 behind.
        assertEquals("", press(R.id.one, R.id.two, R.id.clear));
        calculate("3x-");
        // After Error, C makes keys type again, so the 5 shows on its own.
        assertEquals("5", press(R.id.clear, R.id.five));
    }

    @Test
    public void backspaceDeletesTheCharacterBeforeTheCursorAndClearsError() {
        // Backspace removes the 3 typed last, since the cursor sits at the end after each key.
        assertEquals("12+", press(R.id.one, R.id.two, R.id.plus, R.id.three, R.id.backspace));
        calculate("3x-");
        // On Error, backspace empties the whole display instead of deleting one character.
        assertEquals("", press(R.id.backspace));
    }

    @Test
    public void editBringsBackTheLastExpression() {
        // With no earlier expression this key shows 0; after = it brings back the text that was
        // evaluated.
        assertEquals("0", press(R.id.percent));
        calculate("7x6");
        assertEquals("7x6", press(R.id.percent));
    }

    @Test
    public void soundSwitchDecidesWhetherKeysStartAClip() {
        press(R.id.one);
        assertTrue(clipPlaying());
        // Clicking the switch flips it off from its checked start, so the next key press starts no
        // clip.
        activity.findViewById(R.id.switchtab).performClick();
        press(R.id.two);
        assertFalse(clipPlaying());
    }

    @Test
    public void seekBarAboveTenSetsTheTextSizeInSp() {
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        // getTextSize reports pixels, so the expected value is 30 sp converted with this device's
        // display metrics.
        float sp30 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
                activity.getResources().getDisplayMetrics());
        seekBar.setProgress(30);
        assertEquals(sp30, display.getTextSize(), 0.01f);
        // Progress 10 is not above ten, so the size stays at 30 sp instead of shrinking.
        seekBar.setProgress(10);
        assertEquals(sp30, display.getTextSize(), 0.01f);
    }

    @Test
    public void pinchScalesTheDisplayTextByTheSpreadFactor() {
        float before = display.getTextSize();
        touch(MotionEvent.ACTION_DOWN, 50);
        // The second finger goes down at x = 250, 200 px from the first, and the pointer index
        // bits mark pointer 1 as the one that went down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 250);
        touch(MotionEvent.ACTION_MOVE, 25, 275);
        touch(MotionEvent.ACTION_MOVE, 0, 300);
        // The spread goes 200, then 250, then 300, yet the expected factor is 300/250 = 1.2, so
        // the test takes the first move's spread as the baseline.
        assertEquals(before * 300 / 250, display.getTextSize(), 0.01f);
    }

    @Test
    public void tapOnTheDisplayKeepsTheSoftKeyboardHidden() {
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        display.requestFocus();
        imm.showSoftInput(display, 0);
        // A tap is a one-pointer down and up at x = 10; the keyboard was just shown, and
        // afterwards the shadow must report it hidden.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_UP, 10);
        assertFalse(org.robolectric.Shadows.shadowOf(imm).isSoftInputVisible());
    }
}
