/*
 * Practice screen for one question: the RULE_NUMBER extra picks one of 63 Rule fragments, which is
 * placed in flContainer and reports through OnCheckSelectedAnswerListener whether an answer is
 * chosen, enabling or disabling the submit button. A single TextView acts as both the submit and
 * the again button, and its current label decides which action a tap runs. Submitting animates a
 * correct or incorrect message from the fragment's isTrue flag, then relabels the button and lays
 * a grey touch-blocking overlay over the question. Again builds a fresh fragment for the same rule
 * and lifts the overlay a second later.
 */
package uit.quocnguyen.iqpracticetest.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import uit.quocnguyen.iqpracticetest.R;
import uit.quocnguyen.iqpracticetest.commons.TextviewUtils;
import uit.quocnguyen.iqpracticetest.fragments.BaseFragment;
import uit.quocnguyen.iqpracticetest.fragments.Rule1;
import uit.quocnguyen.iqpracticetest.fragments.Rule10;
import uit.quocnguyen.iqpracticetest.fragments.Rule11;
import uit.quocnguyen.iqpracticetest.fragments.Rule12;
import uit.quocnguyen.iqpracticetest.fragments.Rule13;
import uit.quocnguyen.iqpracticetest.fragments.Rule14;
import uit.quocnguyen.iqpracticetest.fragments.Rule15;
import uit.quocnguyen.iqpracticetest.fragments.Rule16;
import uit.quocnguyen.iqpracticetest.fragments.Rule17;
import uit.quocnguyen.iqpracticetest.fragments.Rule18;
import uit.quocnguyen.iqpracticetest.fragments.Rule19;
import uit.quocnguyen.iqpracticetest.fragments.Rule2;
import uit.quocnguyen.iqpracticetest.fragments.Rule20;
import uit.quocnguyen.iqpracticetest.fragments.Rule21;
import uit.quocnguyen.iqpracticetest.fragments.Rule22;
import uit.quocnguyen.iqpracticetest.fragments.Rule23;
import uit.quocnguyen.iqpracticetest.fragments.Rule24;
import uit.quocnguyen.iqpracticetest.fragments.Rule25;
import uit.quocnguyen.iqpracticetest.fragments.Rule26;
import uit.quocnguyen.iqpracticetest.fragments.Rule27;
import uit.quocnguyen.iqpracticetest.fragments.Rule28;
import uit.quocnguyen.iqpracticetest.fragments.Rule29;
import uit.quocnguyen.iqpracticetest.fragments.Rule3;
import uit.quocnguyen.iqpracticetest.fragments.Rule30;
import uit.quocnguyen.iqpracticetest.fragments.Rule31;
import uit.quocnguyen.iqpracticetest.fragments.Rule32;
import uit.quocnguyen.iqpracticetest.fragments.Rule33;
import uit.quocnguyen.iqpracticetest.fragments.Rule34;
import uit.quocnguyen.iqpracticetest.fragments.Rule35;
import uit.quocnguyen.iqpracticetest.fragments.Rule36;
import uit.quocnguyen.iqpracticetest.fragments.Rule37;
import uit.quocnguyen.iqpracticetest.fragments.Rule38;
import uit.quocnguyen.iqpracticetest.fragments.Rule39;
import uit.quocnguyen.iqpracticetest.fragments.Rule4;
import uit.quocnguyen.iqpracticetest.fragments.Rule40;
import uit.quocnguyen.iqpracticetest.fragments.Rule41;
import uit.quocnguyen.iqpracticetest.fragments.Rule42;
import uit.quocnguyen.iqpracticetest.fragments.Rule43;
import uit.quocnguyen.iqpracticetest.fragments.Rule44;
import uit.quocnguyen.iqpracticetest.fragments.Rule45;
import uit.quocnguyen.iqpracticetest.fragments.Rule46;
import uit.quocnguyen.iqpracticetest.fragments.Rule47;
import uit.quocnguyen.iqpracticetest.fragments.Rule48;
import uit.quocnguyen.iqpracticetest.fragments.Rule49;
import uit.quocnguyen.iqpracticetest.fragments.Rule5;
import uit.quocnguyen.iqpracticetest.fragments.Rule50;
import uit.quocnguyen.iqpracticetest.fragments.Rule51;
import uit.quocnguyen.iqpracticetest.fragments.Rule52;
import uit.quocnguyen.iqpracticetest.fragments.Rule53;
import uit.quocnguyen.iqpracticetest.fragments.Rule54;
import uit.quocnguyen.iqpracticetest.fragments.Rule55;
import uit.quocnguyen.iqpracticetest.fragments.Rule56;
import uit.quocnguyen.iqpracticetest.fragments.Rule57;
import uit.quocnguyen.iqpracticetest.fragments.Rule58;
import uit.quocnguyen.iqpracticetest.fragments.Rule59;
import uit.quocnguyen.iqpracticetest.fragments.Rule6;
import uit.quocnguyen.iqpracticetest.fragments.Rule60;
import uit.quocnguyen.iqpracticetest.fragments.Rule61;
import uit.quocnguyen.iqpracticetest.fragments.Rule62;
import uit.quocnguyen.iqpracticetest.fragments.Rule63;
import uit.quocnguyen.iqpracticetest.fragments.Rule7;
import uit.quocnguyen.iqpracticetest.fragments.Rule8;
import uit.quocnguyen.iqpracticetest.fragments.Rule9;
import uit.quocnguyen.iqpracticetest.interfaces.OnCheckSelectedAnswerListener;
import uit.quocnguyen.iqpracticetest.interfaces.OnTextCountFinishListener;

public class PracticeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the fragment number; a missing extra reads as 0, which newFragment maps
     * to Rule1.
     */
    public static final String RULE_NUMBER = "RULE_NUMBER";
    /**
     * tvSubmit is bound to R.id.tvResult, and tvInformResult shows the correct or incorrect
     * message.
     */
    TextView tvSubmit, tvInformResult;
    /**
     * After a submit it turns grey and consumes every touch; a second after again it turns
     * transparent and passes touches through.
     */
    RelativeLayout relOverlay;
    /**
     * Fragment now shown; its isTrue is read at submit time, and it is replaced by a new instance
     * on each again.
     */
    BaseFragment currentFragment;
    TextView tvExit;

    /**
     * Read once in onCreate, so every again rebuilds the same rule.
     */
    private int ruleNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);

        tvInformResult = findViewById(R.id.tvInformResult);
        tvExit = findViewById(R.id.tvExit);
        tvSubmit = findViewById(R.id.tvResult);
        relOverlay = findViewById(R.id.relOverlay);

        tvSubmit.setOnClickListener(this);
        tvExit.setOnClickListener(this);

        // 0 when the extra is missing; newFragment falls back to Rule1 for that and for any value
        // outside 1..63.
        ruleNumber = getIntent().getIntExtra(RULE_NUMBER, 0);
        onReplaceFragment();
    }

    /**
     * setClickable(false) is needed because setOnClickListener made the view clickable; the half
     * alpha shows the disabled state, and enabling restores full opacity.
     */
    private void onEnableSubmitButton(boolean isEnable) {
        if (isEnable) {
            tvSubmit.setClickable(true);
            tvSubmit.setAlpha(1f);
        } else {
            tvSubmit.setClickable(false);
            tvSubmit.setAlpha(0.5f);
        }
    }

    private void onReplaceFragment() {
        // Disabled first so a new question cannot be submitted until its fragment reports a
        // selection.
        onEnableSubmitButton(false);
        // The cast needs every Rule class to extend BaseFragment; otherwise it throws
        // ClassCastException here.
        currentFragment = (BaseFragment) newFragment(ruleNumber);
        // The listener is attached before the transaction so the fragment can report selections as
        // soon as it is shown; each report passes straight to the submit button state.
        currentFragment.setOnCheckSelectedAnswerListener(new OnCheckSelectedAnswerListener() {
            @Override
            public void onSelected(boolean isSelected) {
                onEnableSubmitButton(isSelected);
            }
        });

        // replace drops whatever fragment was in flContainer, along with the previous question's
        // answer state; commit schedules the change rather than running it at once.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.flContainer, currentFragment);
        transaction.commit();
    }

    /**
     * Maps a number to a new fragment instance: 1 gives Rule1 and 42 gives Rule42, while 0,
     * negatives and 64 or above fall to the default and give Rule1.
     */
    private Fragment newFragment(int ruleNumber) {
        switch (ruleNumber) {
            case 1:
                return new Rule1();
            case 2:
                return new Rule2();
            case 3:
                return new Rule3();
            case 4:
                return new Rule4();
            case 5:
                return new Rule5();
            case 6:
                return new Rule6();
            case 7:
                return new Rule7();
            case 8:
                return new Rule8();
            case 9:
                return new Rule9();
            case 10:
                return new Rule10();
            case 11:
                return new Rule11();
            case 12:
                return new Rule12();
            case 13:
                return new Rule13();
            case 14:
                return new Rule14();
            case 15:
                return new Rule15();
            case 16:
                return new Rule16();
            case 17:
                return new Rule17();
            case 18:
                return new Rule18();
            case 19:
                return new Rule19();
            case 20:
                return new Rule20();
            case 21:
                return new Rule21();
            case 22:
                return new Rule22();
            case 23:
                return new Rule23();
            case 24:
                return new Rule24();
            case 25:
                return new Rule25();
            case 26:
                return new Rule26();
            case 27:
                return new Rule27();
            case 28:
                return new Rule28();
            case 29:
                return new Rule29();
            case 30:
                return new Rule30();
            case 31:
                return new Rule31();
            case 32:
                return new Rule32();
            case 33:
                return new Rule33();
            case 34:
                return new Rule34();
            case 35:
                return new Rule35();
            case 36:
                return new Rule36();
            case 37:
                return new Rule37();
            case 38:
                return new Rule38();
            case 39:
                return new Rule39();
            case 40:
                return new Rule40();
            case 41:
                return new Rule41();
            case 42:
                return new Rule42();
            case 43:
                return new Rule43();
            case 44:
                return new Rule44();
            case 45:
                return new Rule45();
            case 46:
                return new Rule46();
            case 47:
                return new Rule47();
            case 48:
                return new Rule48();
            case 49:
                return new Rule49();
            case 50:
                return new Rule50();
            case 51:
                return new Rule51();
            case 52:
                return new Rule52();
            case 53:
                return new Rule53();
            case 54:
                return new Rule54();
            case 55:
                return new Rule55();
            case 56:
                return new Rule56();
            case 57:
                return new Rule57();
            case 58:
                return new Rule58();
            case 59:
                return new Rule59();
            case 60:
                return new Rule60();
            case 61:
                return new Rule61();
            case 62:
                return new Rule62();
            case 63:
                return new Rule63();
            default:
                return new Rule1();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Leaves without submitting; nothing about the attempt is stored here.
            case R.id.tvExit:
                finish();
                break;
            case R.id.tvResult:
                // Chooses the mode by comparing the trimmed label to R.string.again, ignoring
                // case, so the label must only ever hold the submit or the again string for the
                // toggle to work.
                if (tvSubmit.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.again))) {
                    // Again mode: hide the old message and restore the submit label before the new
                    // fragment arrives.
                    tvInformResult.setVisibility(View.GONE);
                    tvSubmit.setText(PracticeActivity.this.getResources().getString(R.string.submit));

                    // Builds a fresh fragment for the same rule and disables submit until an
                    // answer is selected.
                    onReplaceFragment();
                    // For the first 1000 ms the grey overlay still consumes touches, so the new
                    // question cannot be answered until this task makes it transparent and its
                    // listener returns false to let touches through.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relOverlay.setBackgroundColor(PracticeActivity.this.getResources().getColor(R.color.transparent));
                            relOverlay.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View view, MotionEvent motionEvent) {
                                    return false;
                                }
                            });
                        }
                    }, 1000);
                } else {
                    // Submit mode: the button is disabled while the message animates, so a second
                    // tap cannot restart the animation.
                    tvInformResult.setVisibility(View.VISIBLE);
                    onEnableSubmitButton(false);
                    // The message is the correct string when the fragment's isTrue is set and the
                    // long incorrect string otherwise; onFinish runs once TextviewUtils reports
                    // the animation done.
                    TextviewUtils.onRunAnimation(
                            tvInformResult,
                            currentFragment.isTrue ? getResources().getString(R.string.correct) : getResources().getString(R.string.incorrect_translate_long),
                            new OnTextCountFinishListener() {
                                @Override
                                public void onFinish() {
                                    // Re-enabled under the again label, so the next tap takes the
                                    // other branch.
                                    onEnableSubmitButton(true);
                                    tvSubmit.setText(PracticeActivity.this.getResources().getString(R.string.again));
                                    // Dim the overlay and swallow touches so the answered question can't be changed
                                    relOverlay.setBackgroundColor(PracticeActivity.this.getResources().getColor(R.color.grey_80_color));
                                    relOverlay.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View view, MotionEvent motionEvent) {
                                            return true;
                                        }
                                    });
                                }
                            }
                    );
                }
                break;
        }
    }
}
