/*
 * Runs a calculator screen. Each key inserts its character at the display's cursor. The equals key
 * validates the typed text and rewrites it into an infix string with '*', '/', and '~' for unary
 * minus. InfixToPostfix turns that string into space-separated postfix, and postfixEvaluate
 * reduces the postfix with a stack of doubles. The result is formatted and put back in the
 * display, and "Error" replaces the text when validation sets the shared error flag or any step
 * throws. Every key plays one of three sounds through a single MediaPlayer field. A seek bar and
 * pinch gestures resize the display text, and a banner ad is loaded when the view is built.
 */
package com.app.android.gms.desk.hadesk;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Scanner;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * Holds the key buttons, the display and the state that one press of equals shares across its
 * validation, rewriting and evaluation steps. The field str also outlives that press, because the
 * edit key reads it.
 */
public class MyFragmentC extends Fragment {

    Button two, one, three, four, five, six, eight, seven, nine,minus,plus,multiply,zero,divide;
    Button clear,dot,backspace,edit,equal,doublezero;
    SeekBar seekbar;
    Switch soundswitch;
    EditText display;
    /**
     * Host activity, fetched again before each sound so the player is always created from the
     * current activity.
     */
    FragmentActivity ac;
    /**
     * Set by the equals validation whenever the input cannot be evaluated. Clear, and backspace on
     * an error text or an emptied display, reset it.
     */
    boolean error =false;
    InfixToPostfix converter;
    private MediaPlayer mp;
    Bundle savedInstanceState2;
    private AdView mAdView;
    InputMethodManager imm;
    boolean minusmulti = false;
    boolean minreplace = false;
    /**
     * found is scratch for the check that runs after each '.' in the equals handler.
     */
    boolean firstminus,found;
    /**
     * realsize is the number of accepted characters in str, set by the equals handler before
     * countsigns reads it.
     */
    int realsize, mcounter;
    /**
     * str is the raw display text captured when equals is pressed. infix is the rewritten text
     * handed to the converter.
     */
    String str,infix;
    /**
     * Whether the key sounds are played. The player is still created and released when this is
     * false.
     */
    boolean soundenable;

 /**
  * Counts the '+', '-', 'x' and '÷' characters among the first realsize characters of st. It
  * depends on realsize being set for the same string first. For "-3x-2" it returns 3.
  */
 int countsigns(String st){
    int counter = 0;
    for(int i=0; i<realsize; i++){
        if(st.charAt(i)=='+'||st.charAt(i)=='-'||st.charAt(i)=='x'||st.charAt(i)=='÷' ){
            counter++;
        }
    }
    return counter;
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        firstminus = false;
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // Frees the player that the last key press left.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ac=getActivity();
        mcounter =0;
        // Sound starts enabled each time the view is built, before the switch reports any change.
        soundenable=true;
        View myFragmentView = inflater.inflate(R.layout.tab3, container, false);
        savedInstanceState2 = savedInstanceState;
        MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        mAdView = myFragmentView.findViewById(R.id.ad_view3);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);



        display = myFragmentView.findViewById(R.id.resultview);

        // Scale events go to PinchToZoomGestureListener, which resizes the display text.
        final ScaleGestureDetector pinch = new ScaleGestureDetector(ac, new PinchToZoomGestureListener());
        display.setOnTouchListener(new View.OnTouchListener() {

            // The event goes to the pinch detector and the EditText first, so a pinch scales the
            // text and a tap still moves the cursor that the keys use as their insertion point.
            // The soft keyboard is then hidden, and returning true marks the event as consumed.
            public boolean onTouch(View v, MotionEvent event) {
                pinch.onTouchEvent(event);
                v.onTouchEvent(event);
                InputMethodManager imm = (InputMethodManager)
                        v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return true;

            }

        });
        seekbar = myFragmentView.findViewById(R.id.seekBar);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress values of 10 and below are ignored, so the seek bar never sets the text
                // below 11. setTextSize(float) takes the value in scaled pixels.
                int min = 10;
                if(min<progress) {
                    display.setTextSize(progress);

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        soundswitch = myFragmentView.findViewById(R.id.switchtab);
        soundswitch.setOnCheckedChangeListener(switchlisten);

        doublezero = myFragmentView.findViewById(R.id.doublezero);
        doublezero.setOnClickListener(doublezerolisten);

        multiply = myFragmentView.findViewById(R.id.multi);
        multiply.setOnClickListener(multiplylisten);

        divide = myFragmentView.findViewById(R.id.divide);
        divide.setOnClickListener(dividelisten);


        dot = myFragmentView.findViewById(R.id.dot);
        dot.setOnClickListener(dotlisten);

        edit = myFragmentView.findViewById(R.id.percent);
        edit.setOnClickListener(editlisten);

        one = myFragmentView.findViewById(R.id.one);
        one.setOnClickListener(onelisten);

        two = myFragmentView.findViewById(R.id.two);
        two.setOnClickListener(twolisten);

        three = myFragmentView.findViewById(R.id.three);
        three.setOnClickListener(threelisten);

        four = myFragmentView.findViewById(R.id.four);
        four.setOnClickListener(fourlisten);

        five = myFragmentView.findViewById(R.id.five);
        five.setOnClickListener(fivelisten);

        six = myFragmentView.findViewById(R.id.six);
        six.setOnClickListener(sixlisten);

        zero = myFragmentView.findViewById(R.id.zero);
        zero.setOnClickListener(zerolisten);

        plus = myFragmentView.findViewById(R.id.plus);
        plus.setOnClickListener(pluslisten);



        seven = myFragmentView.findViewById(R.id.seven);
        seven.setOnClickListener(sevenlisten);

        eight = myFragmentView.findViewById(R.id.eight);
        eight.setOnClickListener(eightlisten);

        nine = myFragmentView.findViewById(R.id.nine);
        nine.setOnClickListener(ninelisten);

        clear = myFragmentView.findViewById(R.id.clear);
        clear.setOnClickListener(clearlisten);

        minus = myFragmentView.findViewById(R.id.minus);
        minus.setOnClickListener(minuslisten);

        backspace = myFragmentView.findViewById(R.id.backspace);
        backspace.setOnClickListener(backspacelisten);

        equal = myFragmentView.findViewById(R.id.equal);
        equal.setOnClickListener(equallisten);

        return myFragmentView;
    }


    /**
     * Keeps the local flag used by the three sound methods in step with the switch. It also copies
     * the value to StaticCount.sounden, a static field that outlives this fragment instance.
     */
    CompoundButton.OnCheckedChangeListener switchlisten = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            soundenable=isChecked;
            StaticCount.sounden=isChecked;

        }
    };


    /**
     * All the digit, double-zero, dot and operator keys follow the same pattern. They insert their
     * text at the cursor unless the display shows one of the non-number texts that equals or the
     * formatter can leave there.
     */
    View.OnClickListener onelisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The guard stops a digit from being appended to "Error", "NaN" or an infinity sign.
            // The user must clear or backspace first.
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                // Inserting at the selection start lets the user tap into the middle of the
                // expression and type there. The onTouch handler keeps the cursor usable while
                // hiding the keyboard.
                display.getText().insert(display.getSelectionStart(), "1");
            }
            callsound();

        }
    };

    View.OnClickListener twolisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "2");
            }
            callsound();

        }
    };

    View.OnClickListener threelisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "3");
            }
            callsound();

        }
    };

    View.OnClickListener fourlisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "4");
            }
            callsound();

        }
    };

    View.OnClickListener fivelisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "5");
            }
            callsound();

        }
    };

    View.OnClickListener sixlisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "6");
            }
            callsound();

        }
    };


    View.OnClickListener eightlisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "8");
            }
            callsound();

        }
    };

    View.OnClickListener ninelisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "9");
            }
            callsound();

        }
    };

    View.OnClickListener zerolisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "0");
            }
            callsound();

        }
    };

    View.OnClickListener sevenlisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "7");
            }
            callsound();

        }
    };



    /**
     * Deletes one character, or clears the whole display when it holds an error or non-finite
     * text.
     */
    View.OnClickListener backspacelisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                // A DEL key event makes the EditText delete the character before the cursor, or
                // the selected range, as a hardware backspace would.
                display.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            else {
                display.setText("");
                display.getText().insert(display.getSelectionStart(), "");
                error =false;
            }
            // Once the display is empty there is nothing left to be wrong, so the error flag is
            // cleared.
            if(display.getText().length()==0)
            {
                error =false;
            }
            callsound3();

        }
    };



    /**
     * Validates the display text, builds infix, converts and evaluates it, then writes the
     * formatted result or "Error". Validation only sets the error flag and never returns early, so
     * every check after a failing one still runs.
     */
    View.OnClickListener equallisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String resultText;
            mcounter=0;
            // sign flags belong to a single evaluation
            minusmulti=false;
            minreplace=false;
            // Everything, validation included, runs inside the try. Any exception, such as a pop
            // from an empty stack or an out-of-range index, ends in the catch, which shows
            // "Error".
            try {
            callsound2();
            str = display.getText().toString();
            error = false;
            // An empty display is an error here. The else branch near the end turns this case into
            // "0" rather than "Error".
            if(str.length()==0){
                error = true;
                System.out.println("Error 1");
            }
            else if(str.charAt(0)=='x'||str.charAt(0)=='÷'){
                error = true;
                System.out.println("Error 2");
            }
            // In effect this rejects an empty string or a single character that is '.', '+', '-',
            // 'x' or '÷'. Every alternative sits under the length-1 test, so longer strings go on
            // to the character-by-character loop.
            if(str.length()==0 || (str.length()==1 &&( (str.charAt(0)=='.'||str.charAt(0)=='÷'||str.charAt(0)=='x'||str.charAt(0)=='+'||str.charAt(0)=='-' )||((str.charAt(0)=='+'||str.charAt(0)=='-')
                    && str.length()==1) || ((str.charAt(0)=='+'||str.charAt(0)=='-') && (str.charAt(1)=='+'||str.charAt(1)=='-' || str.charAt(1)=='x'||str.charAt(1)=='÷')) ) ) ) {
                error = true;
                System.out.println("If part is executed");
                System.out.println("Error 3");
            }
            else {
                System.out.println("Else part is executed");
                if(str.charAt(0)=='-'){
                    // A leading minus is a unary sign. It is counted here and turned into a '~'
                    // when ch is built.
                    mcounter++;
                }
                // Walks str one character at a time, looking at the pair or triple that starts at
                // counter. A match for most rules sets error and stops the loop with break.
                for (int counter=0;counter<str.length(); counter++ ) {
                    // "-÷" is rejected: a minus can only be followed by a digit or a dot.
                    if (counter + 1 < str.length() && str.charAt(counter) == '-' && str.charAt(counter + 1) == '÷') {
                        error = true;
                        System.out.println("Error 4");
                        break;
                    }
                    // Two dots in a row, as in "1..2", are rejected.
                    if (counter + 1 < str.length() && str.charAt(counter) == '.' && str.charAt(counter + 1) == '.') {
                        error = true;
                        System.out.println("Error 5");
                        break;
                    }

                    // A dot two places after another dot, as in "1.2.3", is rejected.
                    if(counter+2<str.length() && str.charAt(counter)=='.' && str.charAt(counter+2)=='.') {
                        error = true;
                        System.out.println("Error 6");
                        break;
                    }
                    // After a dot, the scan looks for the first operator, digit or dot that
                    // follows. An operator or digit sets found, and another dot clears it, which
                    // raises Error 7.
                    int dotcount = 0;
                    if(str.charAt(counter)=='.'){
                        for(dotcount=counter+1; dotcount<str.length();dotcount++){

                            if(str.charAt(dotcount)=='+'||str.charAt(dotcount)=='-'||str.charAt(dotcount)=='x' ||str.charAt(dotcount)=='÷'||(str.charAt(dotcount)>='0'&&str.charAt(dotcount)<='9')){
                                found = true;
                                System.out.println("found = true");
                                break;
                            }
                            else if(str.charAt(dotcount)=='.'){
                                found = false;
                                System.out.println("found = false");
                                break;
                            }

                        }


                        if(!found){
                            error=true;
                            System.out.println("Error 7");
                            System.out.println(str);
                            System.out.printf("value of dot count is %d",dotcount);


                        }
                    }
                    // An operator as the last character, as in "5+", has no right operand.
                    if((str.charAt(counter)=='+'||str.charAt(counter)=='-'||str.charAt(counter)=='x' ||str.charAt(counter)=='÷') && counter+1>=str.length() ){
                        error=true;
                        System.out.println("Error 21");
                    }
                    if(counter+1<str.length()) {
                        // After 'x', a sign is allowed only when a digit follows it. "3x-2"
                        // passes, "3x-" fails with Error 8, and "3x-.5" fails with Error 9 because
                        // '.' sorts below '0'.
                        if((str.charAt(counter) == 'x' && str.charAt(counter + 1) == '+')|| (str.charAt(counter) == 'x' && str.charAt(counter + 1) == '-')) {
                            if(counter + 2 >= str.length()){
                                error = true;
                                System.out.println("Error 8");
                            }
                            else if(str.charAt(counter + 2) < '0' || str.charAt(counter + 1) > '9') {

                                error = true;
                                System.out.println("Error 9");

                            }
                        }

                        // The remaining pair checks reject "-x", "+÷", "+x", "++", "--", "+-",
                        // "-+", "xx", "÷÷", "x÷" and "÷x". "x-", "x+", "÷-" and "÷+" are allowed,
                        // because the sign then belongs to the next number.
                        if (str.charAt(counter) == '-' && str.charAt(counter + 1) == 'x') {
                            error = true;
                            System.out.println("Error 10");
                            break;
                        }

                        if (str.charAt(counter) == '+' && str.charAt(counter + 1) == '÷') {
                            error = true;
                            System.out.println("Error 11");
                            break;
                        }

                        if (str.charAt(counter) == '+' && str.charAt(counter + 1) == 'x') {
                            error = true;
                            System.out.println("Error 12");
                            break;
                        }

                        if (str.charAt(counter) == '+' && str.charAt(counter + 1) == '+') {
                            error = true;
                            System.out.println("Error 13");
                            break;
                        }

                        if (str.charAt(counter) == '-' && str.charAt(counter + 1) == '-') {
                            error = true;
                            System.out.println("Error 14");
                            break;
                        }

                        if (str.charAt(counter) == '+' && str.charAt(counter + 1) == '-') {
                            error = true;
                            System.out.println("Error 15");
                            break;
                        }

                        if (str.charAt(counter) == '-' && str.charAt(counter + 1) == '+') {
                            error = true;
                            System.out.println("Error 16");
                            break;
                        }

                        if (str.charAt(counter) == 'x' && str.charAt(counter + 1) == 'x') {
                            error = true;
                            System.out.println("Error 17");
                            break;
                        }

                        if (str.charAt(counter) == '÷' && str.charAt(counter + 1) == '÷') {
                            error = true;
                            System.out.println("Error 18");
                            break;
                        }

                        if (str.charAt(counter) == 'x' && str.charAt(counter + 1) == '÷') {
                            error = true;
                            System.out.println("Error 19");
                            break;
                        }

                        if (str.charAt(counter) == '÷' && str.charAt(counter + 1) == 'x') {
                            error = true;
                            System.out.println("Error 20");
                            break;
                        }


                    }
                    if((str.charAt(counter)=='x'&&str.charAt(counter+1)=='-')||(str.charAt(counter)=='÷'&&str.charAt(counter+1)=='-')){
                        mcounter++;
                    }


                            }



                        }
            // Pressing equals while the display already shows "Error", "NaN" or "∞" keeps the
            // result an error instead of evaluating that text.
            if(display.getText().toString().equals("Error")||display.getText().toString().equals("NaN")||display.getText().toString().equals("∞")) {
                    error=true;

            }
            if(display.getText().toString().isEmpty()){
                error=true;
                System.out.println("Is empty");
            }
            else {
                if(!error && str.charAt(0)=='-'){
                    minusmulti=true;
                }

                if(str.charAt(0)=='-'){
                    firstminus=true;
                    System.out.println("First minus = true");

                }
            }

           // Only digits, '.', and the four operator symbols are counted. realsize sets the length
           // of ch and the range countsigns reads.
           if(!error){
               realsize=0;
               for(int i=0;i<str.length();i++){
                   if(str.charAt(i)=='1'||str.charAt(i)=='2'||str.charAt(i)=='3'||str.charAt(i)=='4'||str.charAt(i)=='5'||str.charAt(i)=='6'||str.charAt(i)=='7'||str.charAt(i)=='8'||str.charAt(i)=='9' ||str.charAt(i)=='0'||str.charAt(i)=='.'||str.charAt(i)=='+'||str.charAt(i)=='-'||str.charAt(i)=='x'||str.charAt(i)=='÷'){

                           realsize++;

                   }
               }

               // ch has the same length as the counted input. The loop below fills it so that each
               // slot lines up with the character of str at the same index.
               char [] ch = new char[realsize];




               // Unary signs are replaced instead of dropped, so ch keeps one slot per character
               // and ch[y] stays in step with str.charAt(y). The converter below treats every '-'
               // as a binary operator, so a leading sign, or one after x or ÷, would leave an
               // operator with only one operand. A unary plus becomes a space and a unary minus a
               // '~', which the converter hands on as the sign of its number. For "-3x-2" the
               // array reads "~3*~2", which converts to " -3 -2 *".
               for(int y=0; y<realsize;y++){
                   if(y==0 && str.charAt(y)=='+'){
                       ch[y]= ' ';
                   }
                   else if(y==0 && str.charAt(y)=='-'){
                       ch[y] = '~';
                   }
                   else{
                       if(str.charAt(y) == '÷'){
                           ch[y] = '/';


                       }
                       else if(str.charAt(y) == 'x'){
                           ch[y] = '*';
                       }
                       else {
                           ch[y] = str.charAt(y);
                       }

                       if(y!=0 && (str.charAt(y-1) == 'x' && (str.charAt(y) == '+'))){
                           ch[y] = ' ';
                           System.out.print("x+ condtion is true");
                       }
                       if((y!=0) && (str.charAt(y-1) == 'x' && (str.charAt(y) == '-'))){
                           ch[y] = '~';
                           minusmulti=true;
                           System.out.print("x- condtion is true");
                       }
                       if((y!=0) &&(str.charAt(y-1) == '÷' && (str.charAt(y) == '+'))){
                           ch[y] = ' ';
                           System.out.print("/+ condtion is true");
                       }
                       if((y!=0) &&(str.charAt(y-1) == '÷' && (str.charAt(y) == '-'))){
                           ch[y] = '~';
                           minusmulti=true;
                           System.out.print("/- condtion is true");
                       }
                   }
               }
               // infix holds the rewritten expression, which the converter and the no-operator
               // path both read.
               infix = String.valueOf(ch);
               converter = new InfixToPostfix();
               System.out.println("\nTest for convertToPostfix:\n");
               System.out.println("infix: " + infix);
               System.out.println();


               System.out.println(String.valueOf(ch));
               System.out.printf("value of realsize is %d \n",realsize);
               System.out.println("pst fix evaluation is "+ Double.parseDouble(String.valueOf(postfixEvaluate("10000000"))));
               display.setText("");
               resultText = infix;
               // Only input with no +, -, x or ÷ at all skips the converter; "12.5" goes straight
               // to Double.parseDouble. A leading sign counts as a sign, so "-5" still goes
               // through the converter as " -5".
               if(countsigns(str)!=0) {
                   resultText = String.valueOf(postfixEvaluate(converter.convertToPostfix(infix)));
               }
               // On the path with no operator, infix must be a plain number for the parse to
               // succeed. Otherwise parseDouble throws and the catch shows "Error".
               double result = Double.parseDouble(resultText);

               // Zero times a negative number gives -0.0, which would show as "-0".
               if(result==0){
                   result=0;
               }



               // "0.####" keeps at most four decimals and drops trailing zeros: 6.0 shows as "6",
               // 1/3 as "0.3333" and 2.5 as "2.5".
               // Locale.US keeps the '.' that the keys type and the parser reads.
               DecimalFormat df = new DecimalFormat("0.####", DecimalFormatSymbols.getInstance(Locale.US));
               // This local str shadows the field, so the field still holds the typed expression,
               // which the edit key later restores. Only the formatted result goes into the
               // display.
               String str = df.format(result);



               // The display was cleared above, so after this insert the display holds only the
               // result.
               display.getText().insert(display.getSelectionStart(), str);

           }
            else{
               // The error path shows "0" for an empty input and "Error" for anything else.
               System.out.println("current length is " +str.length());
               if(str.length()==0){
                   display.setText("");
                   display.getText().insert(display.getSelectionStart(), "0");
               }
               else {
                   display.setText("");
                   display.getText().insert(display.getSelectionStart(), "Error");
               }

           }
        }// END TRY
            catch(Exception e){
                display.setText("");
                display.getText().insert(display.getSelectionStart(), "Error");
            }

        }// END FUNCTION
    };// END CLASS LISTENER

    /**
     * Evaluates space-separated postfix such as " 2 3 4 * +" (14.0). Numbers are pushed, and each
     * operator pops two values and pushes the result. Division by zero follows double arithmetic
     * and gives an infinity or NaN rather than throwing.
     */
    public static Double postfixEvaluate(String exp) {

        Stack<Double> s = new Stack<Double>();
        // Locale.US makes the Scanner read '.' as the decimal point whatever the device locale is.
        // A token like "-3", produced from '~', is read as one negative number.
        Scanner tokens = new Scanner(exp).useLocale(Locale.US);

        while (tokens.hasNext()) {

            // A lone "-" is not a double, so it reaches the operator branch even though negative
            // numbers also start with '-'.
            if (tokens.hasNextDouble()) {

                s.push(tokens.nextDouble());
            } else {

                //NO NEED TO REVEARSE THE STACK BEFORE YOU POP ELEMENTS
                Double num2 = s.pop();

                // num2 came off the stack first, so num1 is the left operand: " 8 2 -" gives 6.0
                // and " 8 2 /" gives 4.0. With fewer than two values on the stack, pop throws
                // EmptyStackException.
                Double num1 = s.pop();
                String op = tokens.next();

                if (op.equals("+")) {
                    s.push(num1 + num2);
                }
                else if (op.equals("-")) {
                    s.push(num1 - num2);
                } else if (op.equals("*")) {
                    s.push(num1 * num2);
                } else {
                    // Every token other than "+", "-" or "*" is treated as division.
                    s.push(num1 / num2);
                }
            }
        }
        // The value left on top is the result. An empty expression makes this pop throw.
        return s.pop();
    }


    /**
     * Converts an infix string to postfix with a single operator stack. Every token in the output
     * is preceded by one space.
     */
    public class InfixToPostfix {

        /**
         * Parentheses count as operators here, so the tokenizer's one-character delimiter tokens
         * all go through the precedence loop.
         */
        private boolean isOperator(char ch) {
            return ch == '+' || ch == '-' || ch == '*' || ch == '/' || ch == '^' || ch == '(' || ch == ')';
        }

        //      HANDLE BLANKS
        private boolean isSpace(char ch) {
            return ch == ' ';
        }

        /**
         * Tells whether op1, the operator on the stack, ranks below op2, the incoming one, in
         * which case op1 stays on the stack. '+' and '-' rank below everything but each other, and
         * '*' and '/' rank below only '^' and '('. '(' on the stack ranks below everything, so
         * only a ')' ever removes it.
         */
        private boolean lowerPrecedence(char op1, char op2) {

            boolean result = false;

            switch (op1) {

                case '+':
                case '-':
                    if (op2 != '+' && op2 != '-') {
                        result = true;
                    }
                    break;

                case '*':
                case '/':
                    if (op2 == '^' || op2 == '(') {
                        result = true;
                    }
                    break;

                case '^':
                    if (op2 == '(') {
                        result = true;
                    }
                    break;

                case '(':
                    result = true;
                    break;

                default:
            }

            return result;
        }

        /**
         * Uses the shunting-yard method, with StringTokenizer returning each delimiter as its own
         * token. For "2+3*4", '+' is pushed, '*' stays above it because '+' ranks lower, and the
         * end flush gives " 2 3 4 * +".
         */
        public String convertToPostfix(String infix) {

            //CREATE A STACK TO STORE OPERATORS
            //WILL STORE OPERATORS LIKE + - / * ^ (
            Stack operatorStack = new Stack();

            //STRINGTOKENIZER TO EXTRACT THE IMPORTANT STUFF FROM THE INFIX EXPRESSION  > THE LAST PARAMETER `TRUE` WILL RETURN EVEN THE DELIMITERS AS PART OF THE TOKENS. NUMBERS WILL FACTORIZED AS STRING
            StringTokenizer parser = new StringTokenizer(infix, "+-*/^() ", true);
            StringBuffer postfix = new StringBuffer(infix.length());
            String token;
            char ch;

            // Delimiters come back as one-character tokens and spaces are skipped, so the spaces
            // left where unary plus signs were make no difference: "2* 3" and "2*3" both give
            // " 2 3 *". A '~' left for a unary minus stays in its number's token and becomes '-'.
            while (parser.hasMoreTokens()) {

                token = parser.nextToken();
                ch = token.charAt(0);
                // Only one-character tokens can be operators. Numbers, including a '~'-prefixed
                // one, come back as longer tokens or single digits, and those fall to the operand
                // branch.
                if (token.length() == 1 && isOperator(ch)) {

                    // Every stacked operator that does not rank below the incoming one is moved to
                    // the output first. This makes equal operators work left to right: "8-3-2"
                    // gives " 8 3 - 2 -".
                    while (!operatorStack.empty() && !lowerPrecedence(((String) operatorStack.peek()).charAt(0), ch)) {

                        postfix.append(" ").append((String) operatorStack.pop());
                    }

                    // ')' moves operators to the output until the matching '(' and drops that '('.
                    // A ')' with no '(' before it empties the stack, and the next pop throws.
                    if (ch == ')') {
                        String operator = (String) operatorStack.pop();
                        while (operator.charAt(0) != '(') {
                            postfix.append(" ").append(operator);
                            operator = (String) operatorStack.pop();
                        }

                    } else {
                        operatorStack.push(token);
                    }
                } else if (token.length() == 1 && isSpace(ch)) {
                    // IGNORE SPACES, ALL OPERATORS AND OPERANDS WILL BE SEPARATED BY A ' '
                    // AND THERE IS A ' ' BEFORE EVERY TOKEN

                } else {
                    postfix.append(" ").append(token.replace('~', '-'));
                }
            }

            // Operators still on the stack go out in last-in, first-out order, so the last
            // operator pushed is the first one applied.
            while (!operatorStack.empty()) {

                postfix.append(" ").append((String) operatorStack.pop());
            }
            return postfix.toString();
        }
    }

    /**
     * The three sound methods differ only in the clip they play. callsound3 is used by operators,
     * clear, backspace and edit; callsound by digits and the dot; callsound2 by equals.
     */
    public void callsound3(){
        // Releasing the previous player first means at most one MediaPlayer is held at a time.
        // onDestroy frees the one left in mp.
        if (mp != null) {
            mp.release();
        }
        ac=getActivity();
        // The player is created even when sound is off, so mp always refers to the player for the
        // latest press.
        mp = MediaPlayer.create(ac, R.raw.multimedia3);
        if(soundenable) {
            mp.start();
        }
    }

    public void callsound(){
        if (mp != null) {
            mp.release();
        }
        ac=getActivity();
        mp = MediaPlayer.create(ac, R.raw.multimedia2);
        if(soundenable) {
            mp.start();
        }
    }

    public void callsound2(){
        if (mp != null) {
            mp.release();
        }
        ac=getActivity();
        mp = MediaPlayer.create(ac, R.raw.multimedia);
        if(soundenable) {
            mp.start();
        }
    }

    /**
     * Empties the display and resets the error flag, so the digit guards allow typing again.
     */
    View.OnClickListener clearlisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                display.setText("");
                error =false;
                callsound3();

        }
    };

    /**
     * Inserts two zeros in one press, under the same guard as the digit keys.
     */
    View.OnClickListener doublezerolisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "00");
            }
            callsound();

        }
    };

    View.OnClickListener pluslisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "+");
            }
            callsound3();

        }
    };

    /**
     * Inserts the letter 'x', which the equals handler checks for and rewrites to '*'.
     */
    View.OnClickListener multiplylisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "x");
            }
            callsound3();
        }
    };

    View.OnClickListener dotlisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), ".");
            }
            callsound();

        }
    };

    View.OnClickListener minuslisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "-");
            }
            callsound3();
        }
    };


    /**
     * Inserts '÷', which the equals handler rewrites to '/' before conversion.
     */
    View.OnClickListener dividelisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!display.getText().toString().equals("Error")&&!display.getText().toString().equals("NaN")
                    &&!display.getText().toString().equals("∞")&&!display.getText().toString().equals("-Infinity") &&!display.getText().toString().equals("Infinity")) {
                display.getText().insert(display.getSelectionStart(), "÷");
            }
            callsound3();

        }
    };



    /**
     * Puts back the expression that was on the display the last time equals was pressed, replacing
     * whatever is shown. That includes an expression that ended in "Error".
     */
    View.OnClickListener editlisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // When equals has never been pressed, str is null. The key then shows "0" and sets str
            // to "0", so later presses show "0" again.
            if (str == null) {
                display.setText("");
                str="0";
                display.getText().insert(display.getSelectionStart(), "0");

            } else {
                display.setText("");
                display.getText().insert(display.getSelectionStart(), str);

            }
            callsound3();
        }
    };


    /**
     * Scales the display text by the pinch factor on every scale event. For a 40 px text and a
     * factor of 1.1 the new size is 44 px.
     */
    public class PinchToZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getTextSize returns pixels, so the product is set with COMPLEX_UNIT_PX. Using the
            // default scaled-pixel unit would apply the density again and make the text jump in
            // size.
            float size = display.getTextSize();
            Log.d("TextSizeStart", String.valueOf(size));
            float factor = detector.getScaleFactor();
            Log.d("Factor", String.valueOf(factor));
            float product = size * factor;
            Log.d("TextSize", String.valueOf(product));
            display.setTextSize(TypedValue.COMPLEX_UNIT_PX, product);
            Log.d("TextSizeEnd", String.valueOf(display.getTextSize()));
            return true;
        }
    }



}
