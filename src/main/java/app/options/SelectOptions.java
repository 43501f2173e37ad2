/*
 * Holds fixed tables that map small integer codes to the Japanese labels shown in selection lists:
 * gender, prefecture, income, hobby, occupation, media source, and post, record or report actions.
 * Every table is built with Kotlin's mapOf during static initialization and read through public
 * static fields. mapOf keeps the order the pairs are listed in, so iterating a table yields its
 * options in the order written. Several tables come in a plain form and a form with 指定しない (not
 * specified) at key 0, and the alias fields at the end point at the same map objects as earlier
 * tables.
 */
package app.options;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

import java.util.Map;

import kotlin.Pair;

/**
 * A table's key is the stored code and its value is the label, so changing a key changes what an
 * already stored code means; if two pairs in one mapOf call share a key, mapOf keeps the value of
 * the last one, so a duplicated key silently drops a label.
 */
public final class SelectOptions {

    /**
     * Keys 0 and 1 here; the unspecified variant below moves the same labels to 1 and 2, so a code
     * from one table must not be looked up in the other without adding or subtracting one.
     */
    public static final Map<Integer,String> genderOptions =
        MapsKt.mapOf(
                new Pair<>(0, "男性"),
                new Pair<>(1, "女性")
        );

    /**
     * Gender table with 0 reserved for not specified: male is 1 here but 0 in genderOptions.
     */
    public static final Map<Integer,String> gendersWithUnspecified =
            MapsKt.mapOf(
                new Pair<>(0, "指定しない"),
                new Pair<>(1, "男性"),
                new Pair<>(2, "女性")
            );

    // "None" uses key 4, not 2
    public static final Map<Integer,String> presenceOptions =
        MapsKt.mapOf(
                new Pair<>(0, "指定しない"),
                new Pair<>(1, "あり"),
                new Pair<>(4, "なし")
        );

    /**
     * Keys 1 to 47 are the prefectures in the listed order from 北海道 to 沖縄県, and 48 is 海外
     * (overseas), with no key 0; unlike the other unspecified variants, the prefecture table with
     * not specified keeps these same keys, so 13 is 東京都 in both.
     */
    public static final Map<Integer,String> prefectureNames = MapsKt.mapOf(
                new Pair<>(1, "北海道"),
                new Pair<>(2, "青森県"),
                new Pair<>(3, "岩手県"),
                new Pair<>(4, "宮城県"),
                new Pair<>(5, "秋田県"),
                new Pair<>(6, "山形県"),
                new Pair<>(7, "福島県"),
                new Pair<>(8, "茨城県"),
                new Pair<>(9, "栃木県"),
                new Pair<>(10, "群馬県"),
                new Pair<>(11, "埼玉県"),
                new Pair<>(12, "千葉県"),
                new Pair<>(13, "東京都"),
                new Pair<>(14, "神奈川県"),
                new Pair<>(15, "新潟県"),
                new Pair<>(16, "富山県"),
                new Pair<>(17, "石川県"),
                new Pair<>(18, "福井県"),
                new Pair<>(19, "山梨県"),
                new Pair<>(20, "長野県"),
                new Pair<>(21, "岐阜県"),
                new Pair<>(22, "静岡県"),
                new Pair<>(23, "愛知県"),
                new Pair<>(24, "三重県"),
                new Pair<>(25, "滋賀県"),
                new Pair<>(26, "京都府"),
                new Pair<>(27, "大阪府"),
                new Pair<>(28, "兵庫県"),
                new Pair<>(29, "奈良県"),
                new Pair<>(30, "和歌山県"),
                new Pair<>(31, "鳥取県"),
                new Pair<>(32, "島根県"),
                new Pair<>(33, "岡山県"),
                new Pair<>(34, "広島県"),
                new Pair<>(35, "山口県"),
                new Pair<>(36, "徳島県"),
                new Pair<>(37, "香川県"),
                new Pair<>(38, "愛媛県"),
                new Pair<>(39, "高知県"),
                new Pair<>(40, "福岡県"),
                new Pair<>(41, "佐賀県"),
                new Pair<>(42, "長崎県"),
                new Pair<>(43, "熊本県"),
                new Pair<>(44, "大分県"),
                new Pair<>(45, "宮崎県"),
                new Pair<>(46, "鹿児島県"),
                new Pair<>(47, "沖縄県"),
                new Pair<>(48, "海外")
            );

    // Keys 0..47; no overseas entry
    public static final Map<Integer,String> prefectureNamesWithUnspecified = MapsKt.mapOf(
                new Pair<>(0, "指定しない"),
                new Pair<>(1, "北海道"),
                new Pair<>(2, "青森県"),
                new Pair<>(3, "岩手県"),
                new Pair<>(4, "宮城県"),
                new Pair<>(5, "秋田県"),
                new Pair<>(6, "山形県"),
                new Pair<>(7, "福島県"),
                new Pair<>(8, "茨城県"),
                new Pair<>(9, "栃木県"),
                new Pair<>(10, "群馬県"),
                new Pair<>(11, "埼玉県"),
                new Pair<>(12, "千葉県"),
                new Pair<>(13, "東京都"),
                new Pair<>(14, "神奈川県"),
                new Pair<>(15, "新潟県"),
                new Pair<>(16, "富山県"),
                new Pair<>(17, "石川県"),
                new Pair<>(18, "福井県"),
                new Pair<>(19, "山梨県"),
                new Pair<>(20, "長野県"),
                new Pair<>(21, "岐阜県"),
                new Pair<>(22, "静岡県"),
                new Pair<>(23, "愛知県"),
                new Pair<>(24, "三重県"),
                new Pair<>(25, "滋賀県"),
                new Pair<>(26, "京都府"),
                new Pair<>(27, "大阪府"),
                new Pair<>(28, "兵庫県"),
                new Pair<>(29, "奈良県"),
                new Pair<>(30, "和歌山県"),
                new Pair<>(31, "鳥取県"),
                new Pair<>(32, "島根県"),
                new Pair<>(33, "岡山県"),
                new Pair<>(34, "広島県"),
                new Pair<>(35, "山口県"),
                new Pair<>(36, "徳島県"),
                new Pair<>(37, "香川県"),
                new Pair<>(38, "愛媛県"),
                new Pair<>(39, "高知県"),
                new Pair<>(40, "福岡県"),
                new Pair<>(41, "佐賀県"),
                new Pair<>(42, "長崎県"),
                new Pair<>(43, "熊本県"),
                new Pair<>(44, "大分県"),
                new Pair<>(45, "宮崎県"),
                new Pair<>(46, "鹿児島県"),
                new Pair<>(47, "沖縄県")
        );

        /**
         * Income bands in units of 10,000 yen (万), with 0 meaning the user keeps it secret (ナイショ);
         * for example the 3 to 6 million band is 2 here but 3 in the unspecified variant.
         */
        public static final Map<Integer,String> annualIncomeRanges =
                MapsKt.mapOf(
                        new Pair<>(0, "ナイショ"),
                        new Pair<>(1, "0～300万"),
                        new Pair<>(2, "300万～600万"),
                        new Pair<>(3, "600万～1000万"),
                        new Pair<>(4, "1000万以上")
                );

    /**
     * Each band's key is one higher than in annualIncomeRanges because 0 is taken by not
     * specified, so the secret choice moves from 0 there to 1 here.
     */
    public static final Map<Integer,String> annualIncomeRangesWithUnspecified =
            MapsKt.mapOf(
                    new Pair<>(0, "指定しない"),
                    new Pair<>(1, "ナイショ"),
                    new Pair<>(2, "0～300万"),
                    new Pair<>(3, "300万～600万"),
                    new Pair<>(4, "600万～1000万"),
                    new Pair<>(5, "1000万以上")
            );

    /**
     * Thirteen hobby labels keyed 0 to 12, with その他 (other) last at 12.
     */
    public static final Map<Integer,String> hobbies =
            MapsKt.mapOf(
                    new Pair<>(0, "カラオケ/音楽"),
                    new Pair<>(1, "お酒/グルメ"),
                    new Pair<>(2, "読書/漫画"),
                    new Pair<>(3, "映画/アニメ"),
                    new Pair<>(4, "車/バイク"),
                    new Pair<>(5, "ショッピング"),
                    new Pair<>(6, "ボランティア"),
                    new Pair<>(7, "美容"),
                    new Pair<>(8, "スポーツ"),
                    new Pair<>(9, "ＳＮＳ"),
                    new Pair<>(10, "投資"),
                    new Pair<>(11, "コスプレ"),
                    new Pair<>(12, "その他")
            );

        /**
         * Same labels as hobbies shifted up by one, so スポーツ is 8 there and 9 here, and その他 ends at
         * 13.
         */
        public static final Map<Integer,String> hobbiesWithUnspecified =
            MapsKt.mapOf(
                    new Pair<>(0, "指定しない"),
                    new Pair<>(1, "カラオケ/音楽"),
                    new Pair<>(2, "お酒/グルメ"),
                    new Pair<>(3, "読書/漫画"),
                    new Pair<>(4, "映画/アニメ"),
                    new Pair<>(5, "車/バイク"),
                    new Pair<>(6, "ショッピング"),
                    new Pair<>(7, "ボランティア"),
                    new Pair<>(8, "美容"),
                    new Pair<>(9, "スポーツ"),
                    new Pair<>(10, "ＳＮＳ"),
                    new Pair<>(11, "投資"),
                    new Pair<>(12, "コスプレ"),
                    new Pair<>(13, "その他")
            );

    /**
     * Occupation labels keyed 0 to 8; 会社員 (company employee) is 1 here.
     */
    public static final Map<Integer,String> occupations =
            MapsKt.mapOf(
                new Pair<>(0, "学生"),
                new Pair<>(1, "会社員"),
                new Pair<>(2, "公務員"),
                new Pair<>(3, "芸能"),
                new Pair<>(4, "サービス"),
                new Pair<>(5, "医療/福祉"),
                new Pair<>(6, "経営者/投資家"),
                new Pair<>(7, "主婦or主夫"),
                new Pair<>(8, "その他")
            );

    /**
     * Same occupations shifted up by one after not specified at 0, so 会社員 is 2 here and その他 goes
     * from 8 to 9.
     */
    public static final Map<Integer,String> occupationsWithUnspecified =
            MapsKt.mapOf(
                    new Pair<>(0, "指定しない"),
                    new Pair<>(1, "学生"),
                    new Pair<>(2, "会社員"),
                    new Pair<>(3, "公務員"),
                    new Pair<>(4, "芸能"),
                    new Pair<>(5, "サービス"),
                    new Pair<>(6, "医療/福祉"),
                    new Pair<>(7, "経営者/投資家"),
                    new Pair<>(8, "主婦or主夫"),
                    new Pair<>(9, "その他")
            );

    // Built but never stored
    static {
        MapsKt.mapOf(new Pair<>(0, ""));
    }

    /**
     * Single-entry table holding only the not specified option, with the same key and label that
     * open the unspecified variants.
     */
    public static final Map<Integer, String> unspecifiedOption = MapsKt
            .mapOf(
                new Pair<>(0, "指定しない")
        );

    // Built but never stored
    static {
        MapsKt.mapOf(
                new Pair<>(0, "指定しない"),
                new Pair<>(1, "〜5km"),
                new Pair<>(2, "〜10km"),
                new Pair<>(3, "〜30km"),
                new Pair<>(4, "〜50km"),
                new Pair<>(5, "〜100km"),
                new Pair<>(6, "〜1000km"),
                new Pair<>(7, "〜2000km")
        );
        MapsKt.mapOf(
                new Pair<>(0, "距離が近い順"),
                new Pair<>(1, "最新ログイン順"),
                new Pair<>(2, "登録日順")
        );
    }

    /**
     * Only the camera capture choices, keeping the keys they have in mediaSources (1 takes a
     * photo, 3 takes a video) rather than renumbering from 0.
     */
    public static final Map<Integer, String> cameraCaptures = MapsKt.mapOf(
            new Pair<>(1, "写真を撮る"),
            new Pair<>(3, "動画を撮る")
    );

    /**
     * Photo choices at keys 0 and 1, matching the first half of mediaSources.
     */
    public static final Map<Integer, String> photoSources = MapsKt.mapOf(
            new Pair<>(0, "写真をギャラリーから選択"),
            new Pair<>(1, "写真を撮る")
    );

    /**
     * Video choices at keys 2 and 3, matching the second half of mediaSources, so code that
     * branches on the key means the same action whichever of the four source tables produced it.
     */
    public static final Map<Integer, String> videoSources = MapsKt.mapOf(
            new Pair<>(2, "動画をギャラリーから選択"),
            new Pair<>(3, "動画を撮る")
    );

    /**
     * Full source set: even keys pick from the gallery and odd keys use the camera, while 0 and 1
     * are photos and 2 and 3 are videos.
     */
    public static final Map<Integer, String> mediaSources = MapsKt.mapOf(
            new Pair<>(0, "写真をギャラリーから選択"),
            new Pair<>(1, "写真を撮る"),
            new Pair<>(2, "動画をギャラリーから選択"),
            new Pair<>(3, "動画を撮る")
    );

    /**
     * Post menu with 0 new post, 1 edit, 2 delete.
     */
    public static final Map<Integer, String> postActions = MapsKt.mapOf(
            new Pair<>(0, "新投稿"),
            new Pair<>(1, "編集"),
            new Pair<>(2, "削除")
    );

    /**
     * Confirm, redo and register a つぶやき (short post), at keys 0 to 2.
     */
    public static final Map<Integer, String> confirmActions = MapsKt.mapOf(
            new Pair<>(0, "確認"),
            new Pair<>(1, "やり直し"),
            new Pair<>(2, "つぶやき 登録")
    );

    /**
     * Same keys and first two labels as confirmActions, with key 2 registering a 一言ボイス (short
     * voice message); TuplesKt.to builds the same Pair as new Pair<>, so the two styles can be
     * mixed in one call.
     */
    public static final Map<Integer, String> confirmRetryActions = MapsKt.mapOf(
            new Pair<>(0, "確認"),
            TuplesKt.to(1, "やり直し"),
            TuplesKt.to(2, "一言ボイス 登録")
    );

    /**
     * Recording menu: 0 records, 1 deletes.
     */
    public static final Map<Integer,String> recordActions = MapsKt.mapOf(
            TuplesKt.to(0, "録音する"),
            TuplesKt.to(1, "削除する")
    );

    /**
     * Report at 1 and block at 2; there is no key 0.
     */
    public static final Map<Integer,String> reportActions = MapsKt.mapOf(
            TuplesKt.to(1, "通報する"),
            TuplesKt.to(2, "ブロックする")
    );

    /**
     * One-entry table reusing key 2 for block, so a handler that checks for 2 works with both this
     * table and reportActions.
     */
    public static final Map<Integer, String> blockAction = MapsKt
            .mapOf(
            TuplesKt.to(2, "ブロックする")
    );

    // Built but never stored
    static {
        MapsKt.mapOf(
                TuplesKt.to(0, "フレンドリーに！"),
                TuplesKt.to(1, "相談したい！"),
                TuplesKt.to(2, "とにかく明るく！"),
                TuplesKt.to(3, "大人の雰囲気で！")
        );
    }

    /** The names the profile dialogs use for these tables. */
    public static final Map<Integer, String> REPORT_BLOCK = reportActions;
    /**
     * The aliases refer to the same map objects, not copies, and must stay below the tables they
     * name because static fields are initialized in textual order.
     */
    public static final Map<Integer, String> PHOTO_SOURCE = photoSources;
    public static final Map<Integer, String> VIDEO_SOURCE = videoSources;
    public static final Map<Integer, String> PROFILE_VOICE = recordActions;
    public static final Map<Integer, String> REPORT_UNBLOCK = blockAction;
    /**
     * allActions is the four-entry mediaSources table, not a union of the post, confirm or report
     * action tables.
     */
    public static final Map<Integer, String> allActions = mediaSources;
}
