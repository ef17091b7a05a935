/*
 * HomeActivity runs one play screen of a word-guessing game. It reads a category and a starting
 * level from the launching intent, loads that level's questions from GameRepository, and shows
 * each question as text, an image or an audio clip. For each question it builds one empty answer
 * slot per answer character and up to 24 choice buttons. Listener objects receive this activity
 * and call its package-visible methods; checkAnswer either opens the pass screen or flashes the
 * slots red. Hints and choice removal spend coins kept by UserPrefs, passing awards them, and
 * onActivityResult advances to the next question or resets progress after the final level.
 */
package com.kd19.game.caibase;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.kd19.game.data.GameRepository;
import com.kd19.game.helper.AppUtils;
import com.kd19.game.helper.ImageLoader;
import com.kd19.game.helper.SoundManager;
import com.kd19.game.helper.UserPrefs;
import com.kd19.game.helper.WordSelector;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Question state lives in plain fields that loadCurrentQuestion sets and that the hint, check and
 * media methods read. Slots and choices are not held in fields; they are looked up again with
 * findViewById(answerButtonBaseId + i) and findViewById(choiceButtonBaseId + j).
 */
public class HomeActivity extends BaseActivity {
    // 场景状态
    List<Map<String, Object>> questionList = null;
    /**
     * Position in questionList of the question on screen. loadQuestions sets it back to 0, and
     * onActivityResult adds 1 after each pass.
     */
    int questionIndex = 0;
    /**
     * Both sizes are replaced in readIntent by the real display size.
     */
    int screenWidth = 480;
    int screenHeight = 800;
    /**
     * Divisor used in readIntent to derive screenScale from screenWidth.
     */
    int designWidth = 320;
    float screenScale = 1.0f;

    // 题目数据
    String answerText = "";
    /**
     * Extra characters passed with answerText to WordSelector.pickWords to build the set of
     * choices.
     */
    String selectText = "";
    String description = "";
    String itemType = "";
    /**
     * imagepath + imagename of the current question. It may name an image or an .mp3/.m4a clip,
     * and showContentView picks the display mode from it.
     */
    String imageFile = "";
    /**
     * imagepath + musicname, or "" when the question has no musicname. playMusic plays it, and
     * showTip(5) loads it into the popup image.
     */
    String musicFile = "";
    /**
     * Only whether it is empty is used here: that decides the starting letterHintCount in
     * loadCurrentQuestion.
     */
    String tipText = "";
    /**
     * Sent to the pass screen under "subjectid".
     */
    String subjectId = "";
    /**
     * Shown in contentText only when the question has no imageFile.
     */
    String contentText = "";

    // 控件ID基数
    int answerButtonBaseId = 100;
    /**
     * Choice buttons get ids 200 to 223. Answer slots get 100 upward, one per answer character, so
     * the two ranges stay apart only while answerText has at most 100 characters.
     */
    int choiceButtonBaseId = 200;
    /**
     * Re-found and refreshed on each updateHeader call.
     */
    Button scoreButton;

    // 定时器
    Timer idleTimer = null;
    HomePollTimerTask idleTask = null;
    /**
     * Kept so that scheduleTipHide can cancel the previous task before scheduling a new one.
     */
    HomeTipHideTimerTask tipHideTask = null;
    /**
     * Kept so that scheduleWrongFlash can cancel a pending task before scheduling a new one.
     */
    HomeBlinkTimerTask flashTask = null;

    // 题目状态
    int letterHintCount = 0;
    /**
     * One-shot flags for showTip types 0, 1 and 2. Each is set to 1 on the first call of its type
     * and is never cleared here, so each of those popups appears at most once per activity
     * instance.
     */
    int getWordTipShown = 0;
    int shareTipShown = 0;
    int removeWordTipShown = 0;
    /**
     * Wrong complete answers, counted up to 3. It is not reset when a new question loads, so the
     * tips it triggers follow the player's first two misses on this screen.
     */
    int wrongCount = 0;
    /**
     * Current level number, 1-based. The header, progress saving and the percentage sent to the
     * pass and grade screens all read it.
     */
    int gamePoint = 1;
    /**
     * Total number of levels, taken from the repository in readIntent. Reaching it triggers the
     * all-pass screen.
     */
    int levelCount = 100;
    /**
     * When it is 1, awardPendingCoins pays once and clears it.
     */
    int pendingCoins = 0;
    String category = "";
    String categoryName = "";
    String helpText = "";
    String allPassText = "";
    String isAll = "";
    /**
     * Level chosen by the caller, from the int extra "pointnumsel"; Bundle.getInt yields 0 when
     * that key is missing.
     */
    int selectedPoint = 1;

    /**
     * The intent strings, with nulls already turned into "", passed to the repository for category
     * queries.
     */
    Map<String, Object> categoryParams;
    /**
     * Holds only the most recently created popup, which dismissPopup closes.
     */
    PopupWindow popupWindow;
    /**
     * Shown while an audio file downloads; onDownloadFinished dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * Created by the constructor on the thread that builds the activity. postDownloadFinished
     * posts to it so that completion work runs on that thread instead of the download thread.
     */
    private Handler mainHandler = null;
    /**
     * 1 from the moment openPassPage starts until the pass screen's result arrives; while it is 1,
     * further openPassPage calls return at once.
     */
    int isPassing = 0;

    /**
     * The handler and timer fields declared at the end of the class have "= null" initializers.
     * Java runs those before this body, so the assignments made here are the values that stay.
     */
    public HomeActivity() {
        categoryParams = new HashMap<String, Object>();
        mainHandler = new Handler();
        // A daemon Timer, so its thread does not keep the process alive.
        idleTimer = new Timer(true);
        idleTask = null;
        popupHandler = new HomePopupHandler(this);
        imageButtonHandler = new HomeImageButtonHandler(this);
        // Runs the tip-hide and wrong-answer flash tasks on its own background thread; onDestroy
        // cancels it.
        taskTimer = new Timer(true);
        blinkHandler = new HomeBlinkHandler(this);
        coinHandler = new HomeCoinHandler(this);
    }

    // 提示一个字：复位错误的字，填入一个正确的字，再检查答案
    final void applyLetterHint() {
        // Wrong letters are cleared first, so that fillNextLetter sees their slots as empty and
        // their choices are visible again as candidates.
        resetWrongAnswers();
        fillNextLetter();
        // Checking afterwards lets a hint that fills the last empty slot complete the question.
        checkAnswer();
    }

    /**
     * A slot counts as wrong when its letter is not the letter of answerText at its own position.
     * Slots disabled by a hint are skipped.
     */
    private void resetWrongAnswers() {
        for (int i = 0; i < answerText.length(); i++) {
            // A slot that does not exist is skipped, so the loop only ever walks the slots built
            // for the current answerText.
            Button ansBtn = (Button) findViewById((answerButtonBaseId + i));
            if (ansBtn != null) {
                // Restores the normal text colour on every slot, undoing the red set by
                // blinkWrongAnswers.
                ansBtn.setTextColor(Color.argb(255, 0x66, 0x33, 0x33));
                String str = "";
                if (ansBtn.getText() != null)
                    str = ansBtn.getText().toString();
                // Example: answerText "ABC" with "X" in enabled slot 1. "B" differs from "X", so
                // the slot is cleared and one hidden "X" choice is shown again.
                if (!answerText.substring(i, i + 1).equals(str) && !"".equals(str)
                        && str != null && ansBtn.isEnabled()) {
                    // 点击过且错误的恢复为“”
                    ansBtn.setText("");
                    // Only hidden choices with exactly the removed text qualify. The break
                    // restores a single choice per cleared slot, even when several identical
                    // choices are hidden.
                    for (int j = 0; j < 24; j++) {
                        Button chkBtn = (Button) findViewById((choiceButtonBaseId + j));
                        if (chkBtn != null) {
                            if (chkBtn.getVisibility() == View.INVISIBLE
                                    && chkBtn.getText() != null
                                    && str.equals(chkBtn.getText().toString())) {
                                // 将备选的“”显示
                                chkBtn.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Places one correct letter chosen at random. It hides the chosen choice, writes it into the
     * first empty slot whose answer character matches, locks that slot and charges coins. Only one
     * slot is filled per call.
     */
    private void fillNextLetter() {
        List<Button> vblist = new ArrayList<Button>();
        // Candidates are the visible choices whose text occurs anywhere in answerText, found by
        // substring search on the whole answer.
        for (int i = 0; i < 24; i++) {
            Button chkBtn = (Button) findViewById((choiceButtonBaseId + i));
            if (chkBtn != null) {
                if (chkBtn.getVisibility() == View.VISIBLE
                        && chkBtn.getText() != null) {
                    String str = chkBtn.getText().toString();
                    if (answerText.indexOf(str) >= 0) {
                        vblist.add(chkBtn);
                    }
                }
            }
        }
        // Shuffling and then taking the last element picks a uniformly random candidate.
        Collections.shuffle(vblist);
        // With no candidate left, nothing changes and nothing is charged.
        if (vblist.size() <= 0) {
            return;
        }
        Button chkBtn = vblist.get(vblist.size() - 1);
        if (null == chkBtn) return;

        // The choice is hidden before the slots are scanned, so it cannot be picked twice.
        chkBtn.setVisibility(View.INVISIBLE);
        vblist.remove(vblist.size() - 1);

        // 按正确顺序填入
        for (int i = 0; i < answerText.length(); i++) {
            // Slots are scanned left to right, so the letter goes into the leftmost empty slot
            // whose answer character equals it.
            Button ansBtn = (Button) findViewById((answerButtonBaseId + i));
            String str = "";
            if (null == ansBtn) continue;
            if (ansBtn.getText() != null)
                str = ansBtn.getText().toString();

            // Slots that already hold a letter are never overwritten.
            if (!"".equals(str)) continue;

            // 找到该字所在的空格，填入正确的字符
            if (!chkBtn.getText().toString().equals(String.valueOf(answerText.charAt(i)))) {
                continue;

            }

            // The slot is disabled, so resetWrongAnswers skips it later and the hinted letter
            // stays in place.
            ansBtn.setText(chkBtn.getText());
            ansBtn.setEnabled(false);
            ansBtn.setBackgroundResource(R.drawable.bnt_answer_base_disable);
            // The cost depends on letterHintCount: secondLetterHintCoins when it is 1, otherwise
            // laterLetterHintCoins. loadCurrentQuestion sets it to 1 when the question has no tip
            // text, so the first hint on such a question uses the other price.
            UserPrefs.addScore(this, -(letterHintCount == 1 ? AppUtils.secondLetterHintCoins : AppUtils.laterLetterHintCoins));
            updateHeader();
            // The count rises only after the charge, so the price always depends on the hints
            // given earlier on this question.
            letterHintCount += 1;
            onQuestionChanged();
            // The break ensures one hint fills exactly one slot and is charged once.
            break;
        }
    }

    /**
     * Opens the shop with "isShowTip" set to true.
     */
    final void openShopTip() {
        openShop(true);
    }

    /**
     * Reloading questions also resets questionIndex to 0, so the list always belongs to the new
     * level.
     */
    private void setGamePoint(int gamePoint) {
        this.gamePoint = gamePoint;
        loadQuestions();
    }

    /**
     * Starts ShopActivity with a single boolean extra "isShowTip"; no result is expected.
     */
    void openShop(boolean isShowTip) {
        Intent intent = new Intent();
        intent.setClass(HomeActivity.this, ShopActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowTip", isShowTip);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The double cast keeps the division from truncating. Example: gamePoint 25 and levelCount 100
     * give 25.0 / 100 * 99.99 = 24.9975, which "#.00" formats as "25.00".
     */
    private void openGradePage(String grade) {
        SoundManager.playSound("level_success");
        // 打开等级页面
        Intent intent = new Intent();
        // 传递
        double beatPrecd = (double) gamePoint / levelCount * 99.99;
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String prec = decimalFormat.format(beatPrecd);
        Bundle bundle = new Bundle();
        bundle.putString("beatprec", prec);
        bundle.putString("gradeName", grade);
        intent.putExtras(bundle);
        intent.setClass(HomeActivity.this, GradeActivity.class);
        // The page is started under request code 11.
        startActivityForResult(intent, 11);
    }

    private void readIntent() {
        Intent intent = getIntent();
        // The launching intent must carry extras, because b is used without a null check.
        Bundle b = intent.getExtras();
        category = b.getString("category");
        categoryName = b.getString("categoryname");
        helpText = b.getString("helptext");
        allPassText = b.getString("allpasstext");
        isAll = b.getString("isall");
        selectedPoint = b.getInt("pointnumsel");

        // Every intent string is turned from null into "", so the later "".equals checks and the
        // repository map never see null.
        if (null == category)
            category = "";
        if (null == categoryName)
            categoryName = "";
        if (null == helpText)
            helpText = "";
        if (null == allPassText)
            allPassText = "";
        if (null == isAll)
            isAll = "";

        // 参数分装
        categoryParams.put("category", category);
        categoryParams.put("categoryname", categoryName);
        categoryParams.put("helptext", helpText);
        categoryParams.put("allpasstext", allPassText);
        categoryParams.put("isall", isAll);

        // The display size replaces the 480 by 800 defaults.
        screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        screenScale = screenWidth / designWidth;

        // 取最大关卡数
        if (!"".equals(category)) {
            // Both branches start at the selected level; only the source of levelCount differs,
            // either the category count or the overall maximum.
            gamePoint = selectedPoint;
            levelCount = GameRepository.getInstance(this).getCategoryPoint(categoryParams);
        } else {
            gamePoint = selectedPoint;
            levelCount = GameRepository.getInstance(this).getMaxTotalPoint();
        }

        // Loads the question list for gamePoint before onCreate calls refreshScreen.
        loadQuestions();
    }

    /**
     * Replaces questionList with the questions of gamePoint, using the category query when a
     * category is set and the overall query otherwise.
     */
    private void loadQuestions() {
        // 读取所有题目列表
        questionIndex = 0;
        // The old list is cleared before the new one takes its place; questionIndex has already
        // been set back to 0 because the new list holds only this level.
        if (null != questionList) {
            questionList.clear();
        }

        // 读取当前关卡的题目
        if (!"".equals(category)) {
            questionList = GameRepository.getInstance(this).getSubjectsByPointAndCategory(gamePoint, categoryParams);
        } else {
            questionList = GameRepository.getInstance(this).getSubjectsByPoint(gamePoint);
        }
    }

    /**
     * The header is drawn first, then the question, so score and level are current when the new
     * question appears.
     */
    private void refreshScreen() {
        updateHeader();
        loadCurrentQuestion();
    }

    /**
     * Reads the score from UserPrefs on each call, so changes from hints, passing or other screens
     * appear here.
     */
    private void updateHeader() {
        // 显示用户积分
        scoreButton = (Button) findViewById(R.id.userScoreBut);
        scoreButton.setText("" + UserPrefs.getScore(this));
        // 显示第几关别/总关数
        Button userGamePointText = (Button) findViewById(R.id.userGamePointText);
        // Example: level 5 of 120 shows "5/120". From level 100 upward only the level number is
        // shown, for example "123".
        if (gamePoint < 100) {
            userGamePointText.setText(gamePoint + "/" + levelCount);
        } else {
            userGamePointText.setText("" + gamePoint);
        }

        // 显示等级
        Button gradeNameButton = (Button) findViewById(R.id.gradeNam);
        // The grade button may be missing from the layout, and then this part is skipped.
        if (gradeNameButton != null) {
            String gradeName = "";
            // The grade comes from the stored progress for the category or the overall game, not
            // from the level on screen.
            if (!"".equals(category)) {
                gradeName = UserPrefs.getGradeByPoint(this, UserPrefs
                        .getGamePointByKey(this, category));
            } else {
                gradeName = UserPrefs.getGradeByPoint(this, UserPrefs
                        .getGamePoint(this));
            }
            // An empty grade name leaves the previous text in place.
            if (null != gradeName && !"".equals(gradeName))
                gradeNameButton.setText(gradeName);
        }
    }

    /**
     * Copies the fields of questionList[questionIndex] into the question state, then rebuilds
     * content, slots and choices and starts the media.
     */
    private void loadCurrentQuestion() {
        // With no list or an index out of range the method returns before changing anything, so
        // the screen and all fields keep the previous question.
        if (null == questionList) {
            return;
        }
        if (questionIndex < 0 || questionIndex >= questionList.size()) {
            return;
        }

        // Each key follows the same rule: a missing value becomes "", so later string checks never
        // see null.
        if (null != questionList.get(questionIndex).get("id")) {
            subjectId = questionList.get(questionIndex).get("id").toString();
        } else {
            subjectId = "";
        }
        if (null != questionList.get(questionIndex).get("resulttext")) {
            answerText = questionList.get(questionIndex).get("resulttext")
                    .toString();
        } else {
            answerText = "";
        }
        if (null != questionList.get(questionIndex).get("selecttext")) {
            selectText = questionList.get(questionIndex).get("selecttext")
                    .toString();
        } else {
            selectText = "";
        }
        if (null != questionList.get(questionIndex).get("description")) {
            description = questionList.get(questionIndex).get("description")
                    .toString();
        } else {
            description = "";
        }
        if (null != questionList.get(questionIndex).get("content")) {
            contentText = questionList.get(questionIndex).get("content")
                    .toString();
        } else {
            contentText = "";
        }

        if (null != questionList.get(questionIndex).get("tiptext")) {
            tipText = questionList.get(questionIndex).get("tiptext")
                    .toString();
        } else {
            tipText = "";
        }
        // Setting the count here restarts the hint pricing for every question.
        if (tipText == null || "".equals(tipText)) {
            letterHintCount = 1;
        } else {
            letterHintCount = 0;
        }


        if (null != questionList.get(questionIndex).get("itemtype")) {
            itemType = questionList.get(questionIndex).get("itemtype")
                    .toString();
        } else {
            itemType = "";
        }
        String imagepath = "";
        if (null != questionList.get(questionIndex).get("imagepath")) {
            imagepath = questionList.get(questionIndex).get("imagepath")
                    .toString();
        } else {
            imagepath = "";
        }
        String imagename = "";
        if (null != questionList.get(questionIndex).get("imagename")) {
            imagename = questionList.get(questionIndex).get("imagename")
                    .toString();
        } else {
            imagename = "";
        }
        String musicname = "";
        if (null != questionList.get(questionIndex).get("musicname")) {
            musicname = questionList.get(questionIndex).get("musicname")
                    .toString();
        } else {
            musicname = "";
        }

        // Example: imagepath "img/" and imagename "q1.png" give "img/q1.png".
        imageFile = imagepath + imagename;
        // Without a musicname, musicFile stays "" even when imagepath is set, so playMusic returns
        // at once.
        if (!"".equals(musicname)) {
            musicFile = imagepath + musicname;
        } else {
            musicFile = "";
        }

        onQuestionChanged();
        onPreviewReady();

        // Content is shown before the slots and choices are built, and all of them use the
        // answerText set above.
        showContentView();
        buildAnswerButtons();
        buildChoiceButtons();
        // Background music starts only after showContentView, which handles an audio question
        // itself.
        playMusic();
        // Preloading runs last and only fetches media for questionIndex + 1.
        preloadNext();
    }

    private void onQuestionChanged() {
    }

    private void onPreviewReady() {
    }

    /**
     * Plays musicFile as background sound, either from the app's assets or, in network mode, from
     * the cache, downloading it first when it is missing.
     */
    private void playMusic() {
        if ("".equals(musicFile))
            return;
        // Only .mp3 and .m4a names are played. indexOf > 0 also rejects a name that starts with
        // the extension.
        if (!(musicFile.indexOf(".mp3") > 0 || musicFile.indexOf(".m4a") > 0))
            return;
        // When imageFile is itself audio, showContentView has already played it through
        // playMusicFile, so musicFile is not started as well.
        if (imageFile.indexOf(".mp3") >= 0 || imageFile.indexOf(".m4a") >= 0)
            return;
        // The string resource alldata_fromnet set to "1" selects network mode, where files come
        // from image_url plus the relative path; any other value plays from assets.
        String netflag = getString(R.string.alldata_fromnet);
        if (null == netflag) netflag = "";
        if ("1".equals(netflag)) {
            String url = getString(R.string.image_url);
            if (null == url) url = "";
            url += musicFile;

            String cachepath = AppUtils.getCacheDirPath(this);
            // The cache name is musicFile with "/" turned into "-".
            String filename = musicFile.replaceAll("/", "-");
            // filePath is the string form passed to the player; file is used only for the
            // existence check.
            String filePath = cachepath + filename;
            File file = new File(cachepath, filename);
            // 如果已存在，那么直接播放
            if (file.exists()) {
                // A cached copy plays at once, with no network access.
                SoundManager.playFileMusic(this, filePath);
            } else {
                // 检查网络
                if (!AppUtils.isNetworkAvailable(this)) {
                    // Without a network an alert is shown and nothing is downloaded or played.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("");
                    builder.setMessage("当前无可用连接，请检查您的网络！");
                    builder.setPositiveButton("确认", new NetworkNotDialogListener(this));
                    builder.create();
                    builder.show();
                } else {
                    // The dialog stays up until onDownloadFinished dismisses it. The download is
                    // started with playmusic set to true.
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setTitle("");
                    progressDialog.setMessage("正在加载...");
                    progressDialog.show();
                    downloadFile(url, cachepath, filename, true);
                }
            }
        } else {
            // In asset mode musicFile is treated as a path inside the app's assets.
            SoundManager.playAssetMusic(this, musicFile);
        }
    }

    /**
     * Plays the audio of an audio question, meaning imageFile itself. It uses the same cache,
     * download and alert steps as playMusic, but with imageFile and a different dismiss listener.
     * In asset mode an empty imageFile plays nothing.
     */
    final void playMusicFile() {
        // 检测存在否
        String netFlag = getString(R.string.alldata_fromnet);
        if (null == netFlag) netFlag = "";
        if ("1".equals(netFlag)) {
            String url = getString(R.string.image_url);
            if (null == url) url = "";
            url += imageFile;
            String cachepath = AppUtils.getCacheDirPath(this);
            // The cache name turns "/" into "-"; deleteCachedImage builds the same name so it can
            // remove this file after a pass.
            String filename = imageFile.replaceAll("/", "-");
            String filePath = cachepath + filename;
            File myFile = new File(cachepath, filename);
            // 如果已存在，那么直接播放
            if (myFile.exists()) {
                SoundManager.playFileMusic(this, filePath);
            } else {
                // 检查网络
                if (!AppUtils.isNetworkAvailable(this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("");
                    builder.setMessage("当前无可用连接，请检查您的网络！");
                    builder.setPositiveButton("确认", new HomeDialogDismissListener(this));
                    builder.create();
                    builder.show();
                } else {
                    progressDialog = new ProgressDialog(this);
                    progressDialog.setTitle("");
                    progressDialog.setMessage("正在加载...");
                    progressDialog.show();
                    downloadFile(url, cachepath, filename, true);
                }
            }
        } else {
            if (!"".equals(imageFile))
                SoundManager.playAssetMusic(this, imageFile);
        }
    }

    /**
     * Each call starts a new DownloadThread, and nothing here prevents two downloads of the same
     * file.
     */
    protected void downloadFile(final String url, final String path, final String filename, final boolean playmusic)
    {
        // The work runs on a separate thread; postDownloadFinished is the method here that brings
        // a finished path back to the UI thread.
        new DownloadThread(this, url, path, filename, playmusic).start();
    }

    /**
     * Schedules HomeTipHideTimerTask to run 8 seconds from now. Any pending one is cancelled first
     * so that only one is ever pending.
     */
    public void scheduleTipHide() {
        // 取消提示
        if (null != tipHideTask) {
            tipHideTask.cancel();
        }
        tipHideTask = new HomeTipHideTimerTask(this);
        // The task runs on taskTimer's background thread, not on the UI thread.
        taskTimer.schedule(tipHideTask, 8000);
    }

    /**
     * In network mode only, starts fetching the media of the next question in questionList so that
     * it is ready when that question loads.
     */
    private void preloadNext() {
        String netFlag = getString(R.string.alldata_fromnet);
        if (null == netFlag) netFlag = "";
        // Asset mode needs no preloading, so the method returns at once.
        if (!"1".equals(netFlag)) return;
        String urlBase = getString(R.string.image_url);
        if (null == urlBase) urlBase = "";

        // 取得下一个素材
        int nextImageIndex = questionIndex + 1;
        // 如果存在的话，那么就预加载下一个任务
        if (null == questionList) {
            // Without a list there is nothing to preload.
            return;
        }
        // On the last question of the list there is no next item, so nothing is fetched.
        if (nextImageIndex < 0 || nextImageIndex >= questionList.size()) {
            return;
        }

        String id = "";
        if (null != questionList.get(nextImageIndex).get("id")) {
            id = questionList.get(nextImageIndex).get("id").toString();
        }
        // This local variable hides the category field; it holds the next question's own
        // "category" value, not the intent's.
        String category = "";
        if (null != questionList.get(nextImageIndex).get("category")) {
            category = questionList.get(nextImageIndex).get("category").toString();
        }
        String imagepath = "";
        if (null != questionList.get(nextImageIndex).get("imagepath")) {
            imagepath = questionList.get(nextImageIndex).get("imagepath").toString();
        }
        String imagename = "";
        if (null != questionList.get(nextImageIndex).get("imagename")) {
            imagename = questionList.get(nextImageIndex).get("imagename").toString();
        }
        String preloadImage = imagepath + imagename;

        String url = urlBase + preloadImage;
        // extIndex looks for ".mp3" first and falls back to ".m4a"; a value above 0 marks an audio
        // item.
        int extIndex =  preloadImage.indexOf(".mp3");
        if(extIndex <= 0) extIndex = preloadImage.indexOf(".m4a");
        if(extIndex > 0) { // 加载音乐资源
            String cachepath = AppUtils.getCacheDirPath(this);
            String cacheFileName = "";
            // Example: category "animal", id "42" and an .mp3 path give the cache name
            // "animal42.mp3".
            cacheFileName = category + id + (preloadImage.indexOf(".m4a") > 0 ? ".m4a" : ".mp3");
            File file = new File(cachepath, cacheFileName);
            // An existing cached file is not downloaded again.
            if(!file.exists()) { // 如果文件存在,那么是不会重复加载的
                // 如果不存在，那么就加载
                downloadFile(url, cachepath, cacheFileName, false);
            }
        }
        else if(preloadImage.indexOf(".jpg") > 0 || preloadImage.indexOf(".JPG") > 0 ||
                    preloadImage.indexOf(".png") > 0 || preloadImage.indexOf(".PNG") > 0) {
            // Images are requested with no target view; the returned drawable is ignored.
            ImageLoader.loadDrawable(url, null, new HomeNoOpImageCallback(this));
        }
    }

    /**
     * Turns imageShow into a play button whose taps go to HomePlayClickListener.
     */
    final void setupImageButton() {
        ImageView imageView = (ImageView) findViewById(R.id.imageShow);
        imageView.setBackgroundResource(R.drawable.btn_center_musicplay_style);
        imageView.setOnClickListener(new HomePlayClickListener(this));
    }

    /**
     * Chooses one of three display modes from imageFile. An .mp3/.m4a name shows the play button
     * and plays the clip, any other non-empty name shows the image, and an empty name shows
     * contentText. Each mode hides the views of the other two.
     */
    private void showContentView() {
        // Example: "q/7.m4a" selects audio mode, "q/7.png" selects image mode and "" selects text
        // mode.
        if (imageFile.indexOf(".mp3") > 0 || imageFile.indexOf(".m4a") > 0) { // 音乐播放显示
            ImageView amusicView = (ImageView) findViewById(R.id.musicShow);
            amusicView.setVisibility(View.VISIBLE);
            amusicView.setBackgroundResource(R.drawable.btn_center_musicplay_style);
            amusicView.setOnClickListener(new HomePlayClickListener(this));
            ImageView imageView = (ImageView) findViewById(R.id.imageShow);
            if (null != imageView) {
                imageView.setVisibility(View.GONE);
            }
            TextView textview = (TextView) findViewById(R.id.contentText);
            if (null != textview) {
                textview.setVisibility(View.GONE);
            }
            // 播放声音
            playMusicFile();
        } else if (!"".equals(imageFile)) {
            // 设置文字不显示
            TextView textview = (TextView) findViewById(R.id.contentText);
            if (null != textview) {
                textview.setVisibility(View.GONE);
            }
            // 设置音频播放按钮不显示
            ImageView amusicView = (ImageView) findViewById(R.id.musicShow);
            if (null != amusicView) {
                amusicView.setVisibility(View.GONE);
            }
            // 显示图片
            ImageView aimageView = (ImageView) findViewById(R.id.imageShow);
            // In image mode the image view is shown even while the picture is still loading.
            aimageView.setVisibility(View.VISIBLE);
            String netFlag = getString(R.string.alldata_fromnet);
            if (null == netFlag) netFlag = "";
            if ("1".equals(netFlag)) {
                String url = getString(R.string.image_url);
                if (null == url) url = "";
                url += imageFile;

                // The loading placeholder is shown until loadDrawable returns a drawable or its
                // callback sets one.
                aimageView.setImageResource(R.drawable.loading);
                Drawable drawable = ImageLoader.loadDrawable(url, aimageView, new HomeErrorImageSetter(this));
                if (null != drawable) aimageView.setImageDrawable(drawable);
                else {
                    // When loadDrawable returns null, the alert appears only if there is also no
                    // network.
                    if (!AppUtils.isNetworkAvailable(this)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("");
                        builder.setMessage("当前无可用连接，请检查您的网络！");
                        builder.setPositiveButton("确认", new HomeDialogDismissListener(this));
                        builder.create();
                        builder.show();
                    }
                }
            } else {
                // Asset mode tries a local bitmap first and falls back to the remote image_url
                // when none is found.
                Bitmap bitmap = AppUtils.loadBitmap(this, imageFile);
                if (null != bitmap) {
                    aimageView.setImageBitmap(bitmap);
                } else {
                    String url = getString(R.string.image_url);
                    if (null == url) url = "";
                    url += imageFile;
                    Drawable drawable = ImageLoader.loadDrawable(url, aimageView, new HomeImageLoadListener(this));
                    if (null != drawable) {
                        aimageView.setImageDrawable(drawable);
                    }
                }
            }
            // Taps on the image go to HomeEnlargeClickListener; showTip(4) is the popup that shows
            // imageFile at full size.
            aimageView.setOnClickListener(new HomeEnlargeClickListener(this));
        } else {
            // 设置文字显示，并赋值
            TextView textview = (TextView) findViewById(R.id.contentText);
            // Text mode writes contentText into the view and hides both image views.
            if (null != textview) {
                textview.setVisibility(View.VISIBLE);
                textview.setText(contentText);
            }
            // 设置图片不显示
            ImageView imageView = (ImageView) findViewById(R.id.imageShow);
            if (null != imageView) {
                imageView.setVisibility(View.GONE);
            }
            // 设置音频播放按钮不显示
            ImageView amusicView = (ImageView) findViewById(R.id.musicShow);
            if (null != amusicView) {
                amusicView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one empty, bold slot button per character of answerText in linearLayout_homeinput.
     * With an empty answerText no slots are built.
     */
    private void buildAnswerButtons() {
        LinearLayout inputLayout = (LinearLayout) this.findViewById(R.id.linearLayout_homeinput);
        // Old slots are removed first, so ids from the previous question do not remain in the
        // layout.
        inputLayout.removeAllViewsInLayout();
        int size = answerText.length();
        for (int i = 0; i < size; i++) {
            Button abutton = new Button(this);
            LinearLayout.LayoutParams bparm = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            bparm.setMargins(3, 3, 3, 3);
            abutton.setLayoutParams(bparm);
            abutton.setTextSize(25);
            abutton.setBackgroundResource(R.drawable.bnt_answer_base_style);
            abutton.setGravity(Gravity.CENTER);
            abutton.setTextColor(Color.argb(255, 0x66, 0x33, 0x33));
            abutton.setText("");
            abutton.setTypeface(Typeface.DEFAULT_BOLD);// 粗体
            // The id is how every other method finds slot i again.
            abutton.setId(answerButtonBaseId + i);
            abutton.setOnClickListener(new AnswerButtonClickListener(this));
            inputLayout.addView(abutton);
        }
    }

    /**
     * Fills three rows of eight with the characters from WordSelector.pickWords.
     */
    private void buildChoiceButtons() {
        LinearLayout selectLayout1 = (LinearLayout) this
                .findViewById(R.id.linearLayout_homeselect_row1);
        LinearLayout selectLayout2 = (LinearLayout) this
                .findViewById(R.id.linearLayout_homeselect_row2);
        LinearLayout selectLayout3 = (LinearLayout) this
                .findViewById(R.id.linearLayout_homeselect_row3);
        // All three rows are emptied before new choices are added, so old choice ids disappear.
        selectLayout1.removeAllViewsInLayout();
        selectLayout2.removeAllViewsInLayout();
        selectLayout3.removeAllViewsInLayout();
        ArrayList list = WordSelector.pickWords(answerText, selectText, this);
        // A null or empty list leaves all three rows empty.
        if (null != list && list.size() > 0) {
            int size = list.size();
            // At most 24 choices are created, because the three rows hold eight each.
            for (int i = 0; i < size && i < 24; i++) {
                Button abutton = new Button(this);
                LinearLayout.LayoutParams bparm = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                bparm.setMargins(1, 0, 1, 0);
                abutton.setLayoutParams(bparm);
                abutton.setTextSize(20);
                abutton.setBackgroundResource(R.drawable.bnt_choice_base_style);
                abutton.setGravity(Gravity.CENTER);
                abutton.setId(choiceButtonBaseId + i);
                abutton.setOnClickListener(new HomeLetterClickListener(this));
                abutton.setText(list.get(i).toString());
                // Example: i = 10 falls in 8 to 15 and goes to row 2; i = 23 goes to row 3.
                if (i < 8)
                    selectLayout1.addView(abutton);
                else if (i >= 8 && i < 16)
                    selectLayout2.addView(abutton);
                else if (i >= 16 && i < 24)
                    selectLayout3.addView(abutton);
            }
        }
    }

    /**
     * Binds the header and toolbar buttons to their listeners. onCreate calls it after
     * refreshScreen.
     */
    private void initViews() {
        bindBackButton();
        setupExtraListeners();
        bindShareButton();
        bindScoreAndShopButtons();
        bindBuyButton();
        bindTipButton();
    }

    /**
     * The back button's taps go to HomeCancelClickListener.
     */
    private void bindBackButton() {
        Button btButton = (Button) findViewById(R.id.backBtn);
        btButton.setOnClickListener(new HomeCancelClickListener(this));
    }

    private void setupExtraListeners() {
    }

    /**
     * home_share is given a HomeShopClickListener, the same listener class as home_shop.
     */
    private void bindShareButton() {
        Button button = (Button) findViewById(R.id.home_share);
        button.setOnClickListener(new HomeShopClickListener(this));
    }

    /**
     * A tap on the score opens HomeScoreClickListener; home_shop opens HomeShopClickListener.
     */
    private void bindScoreAndShopButtons() {
        Button b1 = (Button) findViewById(R.id.userScoreBut);
        b1.setOnClickListener(new HomeScoreClickListener(this));
        Button b2 = (Button) findViewById(R.id.home_shop);
        b2.setOnClickListener(new HomeShopClickListener(this));
    }

    /**
     * home_buy2 gets HomeRemoveWordClickListener.
     */
    private void bindBuyButton() {
        Button button = (Button) findViewById(R.id.home_buy2);
        button.setOnClickListener(new HomeRemoveWordClickListener(this));
    }

    /**
     * Hides one random visible choice that is not in answerText and charges the removeWordCoins
     * amount. Nothing is charged when no such choice remains.
     */
    final void removeWrongChoice() {
        List<Button> vblist = new ArrayList<Button>();
        // Candidates are visible choices whose text does not occur anywhere in answerText, so a
        // character from the answer is never removed.
        for (int i = 0; i < 24; i++) {
            Button chkBtn = (Button) findViewById((choiceButtonBaseId + i));
            if (chkBtn != null) {
                if (chkBtn.getVisibility() == View.VISIBLE
                        && chkBtn.getText() != null) {
                    String str = chkBtn.getText().toString();
                    if (answerText.indexOf(str) < 0) {
                        vblist.add(chkBtn);
                    }
                }
            }
        }
        // As in fillNextLetter, shuffling and then taking the last element picks one random
        // candidate.
        Collections.shuffle(vblist);
        if (vblist.size() > 0) {
            Button chkBtn = vblist.get(vblist.size() - 1);
            if (chkBtn != null) {
                chkBtn.setVisibility(View.INVISIBLE);
                vblist.remove(vblist.size() - 1);

                // The charge comes only after a choice was actually hidden.
                UserPrefs.addScore(this, -AppUtils.removeWordCoins);
                updateHeader();
            }
        }
    }

    /**
     * home_buy1, the button the type-0 tip points at, gets HomeLetterHintClickListener.
     */
    private void bindTipButton() {
        Button button = (Button) findViewById(R.id.home_buy1);
        button.setOnClickListener(new HomeLetterHintClickListener(this));
    }

    /**
     * Does nothing when no popup was created or the current one is already closed.
     */
    public final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Stops playback and deletes the cached copy of imageFile, using the same "/"-to-"-" name that
     * playMusicFile writes.
     */
    private void deleteCachedImage() {
        // 停止声音播放
        SoundManager.stopMusic();
        // 清缓存图片
        String cachepath = AppUtils.getCacheDirPath(this);
        String filename = imageFile.replaceAll("/", "-");
        File file = new File(cachepath, filename);
        // A missing file is skipped, and the result of delete is not checked.
        if (file.exists()) file.delete();
    }

    /**
     * The saved level is the next level, capped at levelCount. Coins (passCoins) are awarded only
     * when this raises the stored level, or when it is the last level, so replaying earlier levels
     * pays nothing. On the last level the coins are paid again on each pass.
     */
    private void saveProgress() {
        // Example: gamePoint 5 with stored level 5 saves 6 and pays. gamePoint 100 of 100 gives
        // 101, which is capped to 100; that equals levelCount, so it pays again on each pass.
        int savePoint = gamePoint + 1;
        if (savePoint > levelCount) savePoint = levelCount;
        if (!"".equals(category)) {//类别模式下
            if (savePoint > UserPrefs.getGamePointByKey(this, category) || savePoint == levelCount) {
                UserPrefs.addScore(this, AppUtils.passCoins);
                UserPrefs.setGamePointByKey(this, savePoint, category);
            }
        } else {
            if (savePoint > UserPrefs.getGamePoint(this) || savePoint == levelCount) {
                UserPrefs.addScore(this, AppUtils.passCoins);
                UserPrefs.setGamePoint(this, savePoint);
            }
        }
    }

    /**
     * Handles a complete but wrong answer with a sound, red blinking slots and a delayed flash
     * task, and shows a tip on the first two misses.
     */
    private void onWrongAnswer() {
        SoundManager.playSound("haha");
        blinkWrongAnswers();
        scheduleWrongFlash();
        // wrongCount stops at 3. The first miss shows tip 2, the remove-word tip, and the second
        // shows tip 1, the share tip; from the third miss on no tip is shown.
        if (wrongCount < 3) {
            wrongCount++;
            if (wrongCount == 1) showTip(2);
            if (wrongCount == 2) showTip(1);
        }
    }

    private void blinkWrongAnswers() {
        // The animation fades from opaque to invisible over 300 ms and reverses forever, so it
        // runs until stopBlinkAnimation clears it.
        Animation anim = new AlphaAnimation(1f, 0.0f);
        anim.setDuration(300);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // One Animation object is shared by every slot, so all slots blink in step.
        for (int i = 0; i < answerText.length(); i++) {
            Button btn = (Button) findViewById((answerButtonBaseId + i));
            if (null != btn) {
                // The red text stays until resetWrongAnswers restores the normal colour.
                btn.setTextColor(Color.RED);
                btn.startAnimation(anim);
            }
        }
    }

    /**
     * isPassing blocks a second pass screen from repeat checks until the pass screen's result
     * (request code 1) resets it. The cache is deleted before the pass screen opens.
     */
    private void openPassPage() {
        if (isPassing == 1) {
            return;
        }
        isPassing = 1;
        // The cached media is deleted and progress is saved before the pass screen opens, so the
        // reward has already been paid whatever that screen returns.
        deleteCachedImage();
        saveProgress();
        SoundManager.playSound("coin");

        // 打开结算页面
        Intent intent = new Intent();
        // The pass screen is named by class-name string, not by a class reference.
        intent.setClassName(HomeActivity.this, "com.kd19.game.custom.CustomPassActivity");
        // 传递
        double beatPrecd = (double) gamePoint / levelCount * 99.99;
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String prec = decimalFormat.format(beatPrecd);
        Bundle bundle = new Bundle();
        bundle.putString("beatprec", prec + "");
        bundle.putString("gamePoint", "" + gamePoint);
        bundle.putString("subjectid", "" + subjectId);
        bundle.putString("resulttext", answerText);
        bundle.putString("imagefullpath", imageFile);
        bundle.putString("description", description);
        intent.putExtras(bundle);
        // Request code 1, which onActivityResult uses both to advance and to clear isPassing.
        startActivityForResult(intent, 1);
    }

    /**
     * Shows the completion screen with allPassText. Its result, request code 10 with result 10,
     * makes onActivityResult reset progress.
     */
    private void openAllPassPage() {
        SoundManager.playSound("level_success");
        // 打开通关页面
        Intent intent = new Intent();
        // 传递
        Bundle bundle = new Bundle();
        bundle.putString("allpasstext", allPassText);
        intent.putExtras(bundle);
        // 通关与展示界面
        intent.setClass(HomeActivity.this, AllPassActivity.class);
        startActivityForResult(intent, 10);
    }

    /**
     * Download threads call this so that the work in HomeDownloadDoneRunnable runs on
     * mainHandler's thread, where views may be touched.
     */
    protected void postDownloadFinished(String path) {
        mainHandler.post(new HomeDownloadDoneRunnable(this, path));
    }

    /**
     * Called after gamePoint has been increased, so gamePoint - 1 is the level just passed.
     * Example: passing level 10 gives gamePoint 11, and the grade starting at 10 is looked up.
     */
    private void showPreviousGrade() {
        // Level 0 or below has no earlier level, so nothing is shown.
        if (gamePoint <= 0) return;
        String gradeName = UserPrefs.getGradeByBegin(this, gamePoint - 1);
        // The grade page opens only when a grade starts at that level.
        if (null != gradeName && !"".equals(gradeName)) {
            // 打开等级页面
            openGradePage(gradeName);
        }
    }

    /**
     * tipType selects the popup. Type 0 is the get-word tip under home_buy1, 1 the share tip, 2
     * the remove-word tip beside the input row, 3 the pass layout, 4 imageFile at full size and 5
     * musicFile's image. Other values do nothing. Only types 0 to 2 are one-shot and hide
     * automatically.
     */
    void showTip(int tipType) {
        if (tipType == 0) {
            if (getWordTipShown == 0) {
                // 取得弹出窗口的View
                final LayoutInflater upinflater = LayoutInflater.from(this);
                View uplayout = upinflater.inflate(R.layout.home_getwordtip_pop, null);
                // 创建PopupWindow对象
                popupWindow = new PopupWindow(uplayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
                // 设置背景
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // 需要设置以下两项，点击外边可消失
                popupWindow.setOutsideTouchable(true);
                // Focusable together with outside touch lets a tap outside close the popup.
                popupWindow.setFocusable(true);
                Button bt = (Button) findViewById(R.id.home_buy1);
                popupWindow.showAsDropDown(bt);
                // Types 0 to 2 are closed automatically after the delay set in scheduleTipHide.
                scheduleTipHide();
            }
            // The flag is set even when the popup was already shown, so each of these tips appears
            // once.
            getWordTipShown = 1;
        } else if (tipType == 1) {
            if (shareTipShown == 0) {
                // 取得弹出窗口的View
                final LayoutInflater upinflater = LayoutInflater.from(this);
                View uplayout = upinflater.inflate(R.layout.home_sharetip_pop, null);
                // 提示语处理
                Button tiptext = (Button) uplayout.findViewById(R.id.poptip_share);
                if (null != tiptext) {
                    tiptext.setText("亲，求助可获得" + AppUtils.subjectShareCoins + "个金币哦");
                }
                // 创建PopupWindow对象
                popupWindow = new PopupWindow(uplayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
                // 设置背景
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // 需要设置以下两项，点击外边可消失
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                Button bt = (Button) findViewById(R.id.home_share);
                // The popup is shifted 280 px left of home_share.
                popupWindow.showAsDropDown(bt, -280, 0);
                scheduleTipHide();
            }
            shareTipShown = 1;
        } else if (tipType == 2) {
            if (removeWordTipShown == 0) {
                // 取得弹出窗口的View
                final LayoutInflater upinflater = LayoutInflater.from(this);
                View uplayout = upinflater.inflate(R.layout.home_removewordtip_pop, null);
                // 创建PopupWindow对象
                popupWindow = new PopupWindow(uplayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
                // 设置背景
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // 需要设置以下两项，点击外边可消失
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout_homeinput);
                // Example: a row 300 px wide and 60 px high gives an offset of x = 295 and y =
                // -60, placing the popup by the row's right end and raised by the row's height.
                popupWindow.showAsDropDown(ll, ll.getWidth() - 5, 0 - ll.getHeight());
                scheduleTipHide();
            }
            removeWordTipShown = 1;
        } else if (tipType == 3) {
            // 取得弹出窗口的View
            final LayoutInflater upinflater = LayoutInflater.from(this);
            View uplayout = upinflater.inflate(R.layout.pass, null);
            // 创建PopupWindow对象
            popupWindow = new PopupWindow(uplayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
            Button bt = (Button) findViewById(R.id.home_share);
            // Type 3 gets no background or outside-touch settings, unlike the other types.
            popupWindow.showAsDropDown(bt, bt.getWidth() - 5, 5);
        } else if (tipType == 4) {
            // 取得弹出窗口的View
            final LayoutInflater upinflater = LayoutInflater.from(this);
            View uplayout = upinflater.inflate(R.layout.home_imageshow_pop, null);
            // 创建PopupWindow对象
            popupWindow = new PopupWindow(uplayout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, false);
            // 设置背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            // 需要设置以下两项，点击外边可消失
            popupWindow.setOutsideTouchable(true);
            // The full-screen popup closes on an outside tap, and the image inside closes it
            // through HomePopupCloseClickListener.
            popupWindow.setFocusable(true);

            ImageView imageView = (ImageView) uplayout.findViewById(R.id.imageShowPop);
            // The popup is shown only when the layout contains imageShowPop.
            if (null != imageView) {
                imageView.setOnClickListener(new HomePopupCloseClickListener(this));
                String netFlag = getString(R.string.alldata_fromnet);
                if (null == netFlag) netFlag = "";
                if ("1".equals(netFlag)) {
                    String url = getString(R.string.image_url);
                    if (null == url) url = "";
                    url += imageFile;

                    Drawable drawable = ImageLoader.loadDrawable(url, imageView, new HomeDrawableSetter(this));
                    if (null != drawable) {
                        imageView.setImageDrawable(drawable);
                    }
                } else {
                    // Asset mode sets the bitmap directly, with no remote fallback as in
                    // showContentView.
                    Bitmap bitmap = AppUtils.loadBitmap(this, imageFile);
                    imageView.setImageBitmap(bitmap);
                }
                // 将弹窗位置设置到屏幕中间
                popupWindow.showAtLocation((View) findViewById(R.id.homelayout), Gravity.CENTER, 0, 0);
            }
        } else if (tipType == 5) {
            // 取得弹出窗口的View
            final LayoutInflater upinflater = LayoutInflater.from(this);
            View uplayout = upinflater.inflate(R.layout.home_imageshow_pop, null);
            // 创建PopupWindow对象
            popupWindow = new PopupWindow(uplayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, false);
            // 设置背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 需要设置以下两项，点击外边可消失
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            ImageView imageView = (ImageView) uplayout.findViewById(R.id.imageShowPop);
            if (null != imageView) {
                imageView.setOnClickListener(new HomePopupCloseClickListener(this));
                String netflag = getString(R.string.alldata_fromnet);
                if (null == netflag) netflag = "";
                if ("1".equals(netflag)) {
                    String url = getString(R.string.image_url);
                    if (null == url) url = "";
                    // Type 5 loads musicFile into the image view, not imageFile.
                    url += musicFile;

                    Drawable drawable = ImageLoader.loadDrawable(url, imageView, new HomeDrawableSetter(this));
                    if (null != drawable) {
                        imageView.setImageDrawable(drawable);
                    }
                } else {// 本地图片
                    Bitmap bitmap = AppUtils.loadBitmap(this, musicFile);
                    imageView.setImageBitmap(bitmap);
                }
                // 将弹窗位置设置到屏幕中间
                popupWindow.showAtLocation((View) findViewById(R.id.homelayout), Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Cancels any pending flash task first, so at most one is pending, then runs the new one 1500
     * ms later on taskTimer.
     */
    public void scheduleWrongFlash() {
        if (null != flashTask) {
            flashTask.cancel();
        }
        flashTask = new HomeBlinkTimerTask(this);
        taskTimer.schedule(flashTask, 1500);
    }

    /**
     * Clears the blinking on every current slot but leaves their red text.
     */
    final void stopBlinkAnimation() {
        for (int i = 0; i < answerText.length(); i++) {
            Button btn = (Button) findViewById((answerButtonBaseId + i));
            if (null != btn) {
                btn.clearAnimation();
            }
        }
    }

    /**
     * Dismisses the loading dialog, then plays musicpath only if the file now exists, so a failed
     * download plays nothing.
     */
    protected void onDownloadFinished(String musicpath)
    {
        // 关闭进度条
        if(null != progressDialog) progressDialog.dismiss();
        File file = new File(musicpath);
        if(file.exists()) SoundManager.playFileMusic(this, musicpath);
    }

    /**
     * Pays pendingRewardCoins once for each time pendingCoins is set to 1, then clears the flag
     * so it is not paid twice.
     */
    final void awardPendingCoins() {
        if (pendingCoins == 1) {
            UserPrefs.addScore(this, AppUtils.pendingRewardCoins);
            updateHeader();
            Toast.makeText(this, "你已获得" + AppUtils.pendingRewardCoins + "个金币", Toast.LENGTH_SHORT).show();
            pendingCoins = 0;
        }
    }

    /**
     * Joins the texts of the non-empty slots in order. Only when every slot is filled is the
     * result compared with answerText.
     */
    final void checkAnswer() {
        StringBuffer buffer = new StringBuffer("");
        int filledCount = 0;
        for (int i = 0; i < answerText.length(); i++) {
            Button btn = (Button) findViewById((answerButtonBaseId + i));
            if (null != btn) {
                String str = "";
                if (btn.getText() != null)
                    str = btn.getText().toString();
                if (!"".equals(str)) {
                    buffer.append(str);
                    filledCount++;
                }
            }
        }
        // Example: answer "ABC" with slots "A", "C", "B" gives "ACB", which counts as wrong. A
        // slot that cannot be found lowers filledCount, so no check is made.
        if (filledCount == answerText.length()) {
            // 答案是否正确
            if (answerText.equals(buffer.toString())) {
                openPassPage();
            } else {
                onWrongAnswer();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Result 1 from the pass screen advances the game.
        if(requestCode == 1 && resultCode == 1) {
            // 请注意以下顺序
            isPassing = 0;
            // questionIndex is raised before gamePoint so that the size check below can tell
            // whether the current list is used up.
            questionIndex += 1;
            // On the final level gamePoint is not raised, and the all-pass screen opens instead.
            if(gamePoint >= levelCount) { // 通关
                updateHeader(); // 显示对应的分数
                openAllPassPage();
            }
            else {
                gamePoint += 1;
                // Example: with a single question per level, questionIndex 1 >= size 1 triggers
                // loadQuestions for the new gamePoint, which resets questionIndex to 0.
                if (questionIndex >= questionList.size()) {
                    loadQuestions();
                }
                refreshScreen();
                // 显示新等级
                showPreviousGrade();
            }
        }
        else if(requestCode == 1) {
            // Back or result 2: the answer may be given again.
            isPassing = 0;
        }
        else if(requestCode == 10 && resultCode == 10) {
            // 重置用户
            if (!"".equals(category))
                UserPrefs.setGamePointByKey(this, 1, category);
            else
                UserPrefs.setGamePoint(this, 1);
            // 积分低于初始积分时，将积分定位为初始积分
            if (UserPrefs.getScore(this) < UserPrefs.initialScore)
                UserPrefs.setScore(this, UserPrefs.initialScore);
            // 关卡启示位置，重新对应到1
            setGamePoint(1);
            // setGamePoint(1) has already reloaded level 1's questions, so the redraw shows its
            // first question.
            refreshScreen();
        }
    }

    /**
     * The layout must be set before refreshScreen and initViews look up views; readIntent in
     * between sets the level and loads the questions.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        readIntent();
        refreshScreen();
        initViews();
    }

    /**
     * Playback stops, and both timers are cancelled so no queued task runs after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        SoundManager.stopMusic();
        idleTimer.cancel();
        taskTimer.cancel();
        super.onDestroy();
    }

    /**
     * The header is refreshed on each return, so coins changed in the shop or on another screen
     * show here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 显示用户积分
        updateHeader();
    }

    /**
     * This field and the Handler and Timer fields below are assigned in the constructor.
     */
    Handler popupHandler = null;
    Handler imageButtonHandler = null;
    /**
     * Shared by scheduleTipHide and scheduleWrongFlash.
     */
    Timer taskTimer = null;
    Handler blinkHandler = null;
    Handler coinHandler = null;
}
