/*
 * Wraps one recorder event in a Runnable, so that running it submits the event to the executor
 * held by a Recorder instead of handling it inline. The runnable is built with a Recorder and a
 * RecorderEvent. run() reads both and passes a new RecorderEventHandlers.DispatchTask, which
 * carries only the event, to the execute method of the recorder's PlaybackStateCompat$CustomAction
 * field. Nothing changes after construction, so each call to run() submits one new task for the
 * same event. Two static nested holders keep resource id constants and styleable attribute arrays,
 * with int positions into those arrays; they share no state with the runnable and need no instance
 * of it.
 */
package o;

import androidx.camera.video.Recorder;

/**
 * Instances cannot change once built, because both fields are final and are assigned only in the
 * constructor. One RecorderRunnable can be queued, posted or run repeatedly, and every run targets
 * the same recorder with the same event.
 */
public final class RecorderRunnable implements Runnable {
    /**
     * The recorder whose executor receives the task. It is dereferenced only inside run(), not in
     * the constructor, so a null recorder is accepted at construction and fails with a
     * NullPointerException only when run() reads its PlaybackStateCompat$CustomAction field.
     */
    public final Recorder recorder;
    /**
     * The event forwarded to DispatchTask. This class never reads or checks it, so whatever value
     * was passed in, null included, reaches the task's constructor unchanged on every run.
     */
    public final RecorderEvent type;

    /**
     * Stores both references directly, with no checks and no copies of the objects. The Recorder
     * is therefore shared with every other holder of it, and run() works on its state at the time
     * run() is called, not at construction.
     */
    public RecorderRunnable(Recorder recorder, RecorderEvent type) {
        this.recorder = recorder;
        this.type = type;
    }

    /**
     * Does no event processing itself. Each call builds exactly one DispatchTask and returns when
     * execute returns; when and on which thread that task runs is up to the executor. An exception
     * thrown by execute, such as a rejection, is not caught here and propagates to whoever called
     * run().
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Both fields are copied into locals before use. Because the fields are final, the locals
        // hold the same references, and the result is the same as reading the fields in place.
        Recorder recorder = this.recorder;
        // Only the event is given to DispatchTask. The recorder serves only to locate the
        // executor, so this method passes the task no reference to the Recorder.
        RecorderEvent type = this.type;
        // Hands the event over to the recorder's executor.
        recorder.PlaybackStateCompat$CustomAction.execute(new RecorderEventHandlers.DispatchTask(type));
    }

    // Resource id values.
    public static final class Ids {
        /**
         * The private constructor stops the holder from being instantiated; it exists only to
         * group its static constants.
         */
        private Ids() {
        }

        /**
         * A static final int set from a literal is a compile-time constant, so Java copies its
         * value into each class that reads it. If the value changes here, those classes see the
         * new value only after they are recompiled.
         */
        public static final int RemoteActionCompatParcelizer = 2131428158;
        /**
         * Shares its simple name with Attr.read, which is an unrelated position value of 14. The
         * two are told apart only by the enclosing holder, so always qualify the holder when using
         * either one.
         */
        public static final int read = 2131429213;
    }

    // Styleable attribute arrays and the indices into them.
    public static final class Attr {
        /**
         * Private for the same reason as in Ids: the holder is only a namespace for static members
         * and is never instantiated.
         */
        private Attr() {
        }

        /**
         * The entries run in ascending order, and the int constants further down give positions
         * into arrays like this one. This array has 123 entries, so valid positions are 0 to 122;
         * for example, position 34 holds 2130968843. final fixes only the array reference, so code
         * that reads it must leave the contents unchanged, or every other reader of the shared
         * array sees the change.
         */
        public static final int[] IconCompatParcelizer = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968637, 2130968676, 2130968677, 2130968678, 2130968745, 2130968842, 2130968843, 2130968936, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969247, 2130969261, 2130969371, 2130969372, 2130969422, 2130969430, 2130969439, 2130969798, 2130969799, 2130969800, 2130970109, 2130970111, 2130970113, 2130970136};
        /**
         * Starts like IconCompatParcelizer but differs already at position 1, which holds 16842965
         * here and 16842960 there. A position constant therefore only makes sense with the array
         * it was made for. The int named RemoteActionCompatParcelizer in Ids is a separate member
         * with no tie to this array.
         */
        public static final int[] RemoteActionCompatParcelizer = {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968676, 2130968677, 2130968678, 2130968745, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968839, 2130968842, 2130968843, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969173, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969247, 2130969252, 2130969261};
        /**
         * Holds two entries, so only positions 0 and 1 exist. Any larger index constant from this
         * holder, used on this array, throws ArrayIndexOutOfBoundsException.
         */
        public static final int[] startIntentSenderForResult = {2130968845, 2130969435};
        /**
         * Matches IconCompatParcelizer at positions 0 to 33 and then differs. This array omits
         * 2130968843, so its position 34 holds 2130968936, while the other array has 2130968843
         * there. With shared prefixes like this, a constant used on the wrong array gives
         * correct-looking values for low positions and different values only from position 34 on.
         */
        public static final int[] TextViewBase = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968637, 2130968676, 2130968677, 2130968678, 2130968745, 2130968842, 2130968936, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969185, 2130969186, 2130969187, 2130969191, 2130969195, 2130969196, 2130969197, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969214, 2130969219, 2130969220, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969247, 2130969261, 2130969371, 2130969372, 2130969373, 2130969422, 2130969430, 2130969439, 2130969798, 2130969799, 2130969800, 2130970109, 2130970111, 2130970113, 2130970136};
        /**
         * Matches IconCompatParcelizer at positions 0 to 12, then inserts 16843189 and 16843190 at
         * positions 13 and 14. Values after that sit at other positions: 16843551 is at position
         * 15 here but at 13 there, so the same index constant reads different attributes in the
         * two arrays.
         */
        public static final int[] AppCompatDialogFragment = {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968636, 2130968637, 2130968676, 2130968677, 2130968678, 2130968745, 2130968838, 2130968842, 2130968843, 2130968910, 2130968936, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969227, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969247, 2130969261, 2130969371, 2130969372, 2130969422, 2130969430, 2130969439, 2130969800, 2130970111, 2130970113};
        /**
         * Has eleven entries, positions 0 to 10. The run from 2130968885 skips 2130968891, so
         * 2130968890 is at position 6 and 2130968892 follows directly at position 7. Positions
         * cannot be worked out by subtracting from the first value of a run.
         */
        public static final int[] AppCompatSpinner$SavedState = {2130968646, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968892, 2130968893, 2130968894, 2130969333};
        /**
         * Has nineteen entries, positions 0 to 18. Its first ten are the consecutive values
         * 16843551 to 16843560; position 12 holds 2130968884 and position 18 holds 2130970113.
         */
        public static final int[] getAutoSizeMinTextSize = {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968884, 2130969066, 2130969371, 2130969373, 2130970109, 2130970111, 2130970113};
        /**
         * Has 21 entries and shares its first sixteen with setSearchableInfo. Here the tail is
         * 2130970146 to 2130970150, and there it is 2130970145 to 2130970149. So 2130970146 sits
         * at position 16 here but at 17 in setSearchableInfo, and an index meant for one array
         * reads a neighbouring value in the other.
         */
        public static final int[] setTextMetricsParamsCompat = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968884, 2130969066, 2130969371, 2130969373, 2130970111, 2130970113, 2130970146, 2130970147, 2130970148, 2130970149, 2130970150};
        /**
         * Has twelve entries, positions 0 to 11. 2130969423 is absent, so 2130969422 is at
         * position 5 and 2130969424 at position 6.
         */
        public static final int[] setImeOptions = {2130968884, 2130968936, 2130969066, 2130969163, 2130969373, 2130969422, 2130969424, 2130969425, 2130969426, 2130969427, 2130969907, 2130970111};
        /**
         * Has 21 entries, positions 0 to 20. Position 16 holds 2130970145, the value in which this
         * array's tail differs from the one in setTextMetricsParamsCompat.
         */
        public static final int[] setSearchableInfo = {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968884, 2130969066, 2130969371, 2130969373, 2130970111, 2130970113, 2130970145, 2130970146, 2130970147, 2130970148, 2130970149};
        /**
         * Has thirteen entries, positions 0 to 12. An index constant of 13 or more, such as
         * CameraState$Type, is out of range for this array.
         */
        public static final int[] Toolbar = {2130969066, 2130969373, 2130969374, 2130969375, 2130969392, 2130969394, 2130969395, 2130970115, 2130970116, 2130970117, 2130970133, 2130970134, 2130970135};
        /**
         * Has 75 entries, positions 0 to 74. Positions 15 to 48 hold the consecutive values
         * 2130969185 to 2130969218. 2130969219 is absent, so 2130969220 comes straight after at
         * position 49.
         */
        public static final int[] getViewListMeasuredWidth = {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968676, 2130968677, 2130968678, 2130968745, 2130968842, 2130968843, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969232, 2130969233, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969247, 2130969261, 2130969324, 2130969329, 2130969336, 2130969340};
        /**
         * Has ten entries, positions 0 to 9; positions 6 to 8 hold the consecutive values
         * 2130969798 to 2130969800.
         */
        public static final int[] setCollapsible = {2130968636, 2130968637, 2130968936, 2130969370, 2130969372, 2130969422, 2130969798, 2130969799, 2130969800, 2130970111};
        /**
         * Has two entries; as with every two-entry array here, only index constants of 0 or 1
         * address it.
         */
        public static final int[] setContentInsetEndWithActions = {2130969393, 2130969396};
        /**
         * Has six entries, positions 0 to 5; for example, position 2 holds 2130969173.
         */
        public static final int[] setNavigationContentDescription = {2130968641, 2130968883, 2130969173, 2130969348, 2130969371, 2130969888};
        /**
         * Has two entries, positions 0 and 1.
         */
        public static final int[] setSubtitleTextAppearance = {2130968901, 2130969174};
        /**
         * Has two entries, positions 0 and 1.
         */
        public static final int[] setOnInflateListener = {2130968791, 2130970002};
        /**
         * Has nineteen entries, positions 0 to 18. The last three, 2130970096 to 2130970098,
         * occupy positions 16 to 18.
         */
        public static final int[] ProcessingCaptureSession$ProcessorState = {2130968647, 2130968933, 2130968934, 2130968935, 2130969264, 2130969320, 2130969328, 2130969376, 2130969386, 2130969398, 2130969837, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130970096, 2130970097, 2130970098};
        /**
         * Has five entries, positions 0 to 4; position 2 holds 2130969219.
         */
        public static final int[] InitializationException = {16842972, 16843551, 2130969219, 2130969371, 2130970136};
        /**
         * Has two entries, positions 0 and 1.
         */
        public static final int[] CameraCaptureMetaData$AeState = {16842960, 2130968844};
        /**
         * Has a single entry, so position 0 is the only one that can be read.
         */
        public static final int[] CameraCaptureFailure$Reason = {2130968904};
        /**
         * Has twelve entries, positions 0 to 11. Positions 0 to 8 hold the consecutive values
         * 16843552 to 16843560, and 2130970109 is last at position 11.
         */
        public static final int[] CameraCaptureMetaData$FlashState = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970109};
        /**
         * Has eleven entries, positions 0 to 10.
         */
        public static final int[] CameraUseCaseAdapter$CameraException = {16842960, 2130968654, 2130968840, 2130968841, 2130968951, 2130969174, 2130969368, 2130969422, 2130969930, 2130970110, 2130970112};
        /**
         * Has five entries, positions 0 to 4. Positions 1 to 4 hold the consecutive values
         * 2130969815 to 2130969818.
         */
        public static final int[] getCameraUseCaseAdapter = {2130968844, 2130969815, 2130969816, 2130969817, 2130969818};
        /**
         * Has fifteen entries, positions 0 to 14. Only position 0 holds a value below 2130968576,
         * the value at position 1.
         */
        public static final int[] suspend = {16842960, 2130968576, 2130968577, 2130968790, 2130968951, 2130969109, 2130969110, 2130969368, 2130969373, 2130969397, 2130969422, 2130969871, 2130970110, 2130970121, 2130970132};
        /**
         * Has a single entry, so only an index constant of 0 is in range.
         */
        public static final int[] EncoderImpl$InternalState = {2130968839};
        /**
         * The int constants from here to the end are positions into arrays, not attribute values.
         * Each is usable only with an array that has more entries than its value. Names don't show
         * which array a constant goes with: 17 fits IconCompatParcelizer, with its 123 entries,
         * but is out of range for Toolbar, which has 13.
         */
        public static final int ActionMenuPresenter$SavedState = 17;
        /**
         * Values repeat freely: AppCompatTextClassifierHelper two lines below is also 5. Equal
         * numbers mean the same position, which is the same attribute only when both constants are
         * applied to the same array.
         */
        public static final int ActivityResult = 5;
        public static final int ActivityResultRegistry$1 = 24;
        /**
         * Also 62, as is the constant named PlaybackStateCompat$CustomAction further down. That
         * constant is an int in this holder and is unrelated to the Recorder field of the same
         * name that run() uses to reach the executor.
         */
        public static final int AppCompatBackgroundHelper = 62;
        public static final int AppCompatEmojiTextHelper = 91;
        public static final int AppCompatTextClassifierHelper = 5;
        public static final int AppCompatTextHelper = 3;
        public static final int AudioAttributesCompatParcelizer = 15;
        public static final int AudioAttributesImplApi21Parcelizer = 16;
        public static final int AudioAttributesImplApi26Parcelizer = 25;
        public static final int AudioAttributesImplBaseParcelizer = 27;
        public static final int AudioSource$InternalState = 9;
        public static final int AudioSourceAccessException = 10;
        public static final int TintApplier = 7;
        public static final int BackHandlerKt$BackHandler$3 = 8;
        public static final int Camera2CameraImpl$InternalState = 9;
        public static final int Camera2Config$DefaultProvider = 8;
        /**
         * A value of 0 addresses the first entry of whatever array it is used with. It is the only
         * value that fits the single-entry arrays CameraCaptureFailure$Reason and
         * EncoderImpl$InternalState.
         */
        public static final int CameraAccessExceptionCompat = 0;
        public static final int CameraCaptureMetaData$AfMode = 0;
        public static final int CameraCaptureMetaData$AfState = 0;
        public static final int CameraCaptureMetaData$AwbState = 10;
        public static final int CameraClosedException = 12;
        public static final int CameraControl$OperationCanceledException = 10;
        public static final int CameraControlInternal$CameraControlException = 8;
        public static final int CameraInfoUnavailableException = 11;
        public static final int CameraInternal$State = 7;
        /**
         * 13 equals the length of Toolbar, so on that array it would point one past the last
         * entry. It is in range for every array here with fourteen or more entries.
         */
        public static final int CameraState$Type = 13;
        public static final int CameraUnavailableException = 9;
        public static final int CameraValidator$CameraIdListIncorrectException = 6;
        public static final int CameraX$InternalInitState = 16;
        public static final int CaptureSession$State = 3;
        public static final int ComponentActivity$3 = 1;
        public static final int ComponentActivity$4 = 4;
        public static final int ComponentActivity$5 = 13;
        public static final int Config$OptionPriority = 1;
        public static final int DeferrableSurface$SurfaceClosedException = 5;
        public static final int DeferrableSurface$SurfaceUnavailableException = 2;
        public static final int EncodeException = 13;
        public static final int ExifData$WhiteBalanceMode = 3;
        public static final int ExtensionsManager$$ExternalSyntheticLambda0 = 5;
        public static final int ExtensionsManager$$ExternalSyntheticLambda1 = 2;
        public static final int ExtensionsManager$1 = 3;
        public static final int ExtensionsManager$2 = 7;
        public static final int ExtensionsManager$ExtensionsAvailability = 6;
        public static final int ImageCaptureException = 18;
        public static final int ImageProcessingUtil = 17;
        public static final int ImageProcessingUtil$Result = 4;
        public static final int ImageUtil$CodecFailedException = 1;
        public static final int ImmLeaksCleaner = 1;
        public static final int IntentSenderRequest = 21;
        public static final int InvalidConfigException = 14;
        public static final int Keep = 3;
        public static final int LifecycleCamera = 8;
        public static final int LifecycleCameraRepository$LifecycleCameraRepositoryObserver = 4;
        public static final int EditTextBase = 23;
        public static final int MediaBrowserCompat$CustomActionResultReceiver = 26;
        public static final int MediaBrowserCompat$ItemReceiver = 0;
        public static final int MediaBrowserCompat$MediaItem = 35;
        public static final int MediaBrowserCompat$SearchResultReceiver = 55;
        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = 60;
        public static final int MediaDescriptionCompat = 56;
        public static final int MediaMetadataCompat = 34;
        public static final int MediaSessionCompat$QueueItem = 61;
        public static final int MediaSessionCompat$ResultReceiverWrapper = 57;
        public static final int MediaSessionCompat$Token = 58;
        public static final int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = 26;
        public static final int ParcelableVolumeInfo = 59;
        public static final int PlaybackStateCompat = 63;
        public static final int PlaybackStateCompat$CustomAction = 62;
        public static final int RatingCompat = 36;
        /**
         * 7 fits every array here with at least eight entries. In IconCompatParcelizer, for
         * instance, it reads 16843001.
         */
        public static final int Recorder$AudioState = 7;
        public static final int Recorder$State = 11;
        public static final int ResourceCreationException = 0;
        public static final int ResultReceiver = 64;
        public static final int SearchView = 17;
        public static final int SearchView$SavedState = 9;
        public static final int SequentialExecutor$WorkerRunningState = 0;
        public static final int SessionConfig$SessionError = 0;
        public static final int StreamInfo$StreamState = 12;
        public static final int SurfaceConfig$ConfigSize = 4;
        public static final int SurfaceConfig$ConfigType = 9;
        public static final int SurfaceRequest$RequestCancelledException = 3;
        public static final int Toolbar$SavedState = 4;
        public static final int UseCase$State = 0;
        public static final int UseCaseConfigFactory$CaptureType = 11;
        public static final int VideoCapture$VideoEncoderInitStatus = 1;
        public static final int VideoOutput$SourceState = 8;
        /**
         * 65 needs an array with at least 66 entries; of the arrays above, IconCompatParcelizer
         * and getViewListMeasuredWidth qualify.
         */
        public static final int ComposerHolder = 65;
        public static final int addChildrenForExpandedActionView = 11;
        public static final int addContentView = 71;
        public static final int addCustomViewsWithGravity = 2;
        public static final int addMenuProvider = 70;
        public static final int addOnConfigurationChangedListener = 67;
        public static final int addOnContextAvailableListener = 68;
        public static final int addOnMultiWindowModeChangedListener = 69;
        public static final int addOnNewIntentListener = 76;
        public static final int addOnPictureInPictureModeChangedListener = 73;
        public static final int addOnTrimMemoryListener = 72;
        public static final int addSystemView = 5;
        public static final int attachBaseContext = 57;
        public static final int attachCompleter = 4;
        public static final int bind = 0;
        public static final int canShowOverflowMenu = 1;
        public static final int checkLayoutParams = 12;
        public static final int closeOptionsMenu = 59;
        public static final int collapseActionView = 17;
        /**
         * 103 needs an array with at least 104 entries, which rules out every array above with 75
         * entries or fewer, getViewListMeasuredWidth included.
         */
        public static final int compatMeasureContentWidth = 103;
        public static final int consumeTextFutureAndSetBlocking = 6;
        public static final int create = 32;
        public static final int createIntent = 6;
        public static final int dismiss = 15;
        public static final int dismissPopupMenus = 16;
        public static final int dispatchKeyEvent = 64;
        public static final int drawableStateChanged = 76;
        public static final int ensureCollapseButtonView = 13;
        public static final int ensureContentInsets = 3;
        public static final int ensureLogoView = 4;
        public static final int ensureMenu = 1;
        public static final int ensureMenuView = 6;
        public static final int ensureNavButtonView = 7;
        public static final int ensureViewModelStore = 75;
        public static final int findViewById = 63;
        public static final int generateDefaultLayoutParams = 15;
        public static final int generateLayoutParams = 22;
        public static final int getActivityResultRegistry = 74;
        public static final int getAutoSizeMaxTextSize = 4;
        public static final int getAutoSizeStepGranularity = 7;
        public static final int getAutoSizeTextAvailableSizes = 10;
        public static final int getAutoSizeTextType = 8;
        public static final int getButton = 22;
        public static final int getCameraControl = 2;
        public static final int getCameraInfo = 7;
        public static final int getCameraInternals = 6;
        public static final int getCameraXConfig = 0;
        public static final int getChildHorizontalGravity = 10;
        public static final int getChildTop = 9;
        public static final int getChildVerticalGravity = 8;
        public static final int getCollapseContentDescription = 23;
        public static final int getCollapseIcon = 21;
        public static final int getContentInsetEnd = 24;
        public static final int getContentInsetEndWithActions = 18;
        public static final int getContentInsetLeft = 28;
        public static final int getContentInsetRight = 29;
        public static final int getContentInsetStart = 25;
        public static final int getContentInsetStartWithNavigation = 26;
        public static final int getContext = 53;
        public static final int getCurrentContentInsetEnd = 27;
        public static final int getCurrentContentInsetLeft = 31;
        public static final int getCurrentContentInsetRight = 32;
        public static final int getCurrentContentInsetStart = 30;
        public static final int getCurrentMenuItems = 11;
        /**
         * Shares the value 80 with getDefaultViewModelProviderFactory two lines below. Changing
         * one of them does not affect the other, because each is its own compile-time constant.
         */
        public static final int getCustomSelectionActionModeCallback = 80;
        public static final int getDefaultViewModelCreationExtras = 79;
        public static final int getDefaultViewModelProviderFactory = 80;
        public static final int getDelegate = 58;
        public static final int getDrawerToggleDelegate = 67;
        public static final int getDropDownHorizontalOffset = 98;
        public static final int getDropDownVerticalOffset = 106;
        public static final int getDropDownWidth = 108;
        public static final int getEmojiTextViewHelper = 2;
        public static final int getExtendedConfig = 4;
        public static final int getFirstBaselineToTopHeight = 9;
        public static final int getHorizontalMargins = 6;
        public static final int getInternalPopup = 104;
        public static final int getLastBaselineToBottomHeight = 11;
        public static final int getLastCustomNonConfigurationInstance = 77;
        public static final int getLifecycle = 81;
        public static final int getLifecycleOwner = 3;
        public static final int getListView = 18;
        public static final int getLogo = 37;
        public static final int getLogoDescription = 33;
        public static final int getMenu = 40;
        public static final int getMenuInflater = 66;
        public static final int getNavButtonView = 41;
        public static final int getNavigationContentDescription = 39;
        public static final int getNavigationIcon = 38;
        public static final int getOnBackPressedDispatcher = 78;
        public static final int getOuterActionMenuPresenter = 42;
        public static final int getOverflowIcon = 44;
        public static final int getPopupBackground = 105;
        public static final int getPopupContext = 107;
        public static final int getPopupTheme = 45;
        public static final int getPrompt = 115;
        public static final int getResources = 69;
        public static final int getSavedStateRegistry = 85;
        public static final int getSubtitle = 43;
        public static final int getSubtitleTextView = 47;
        public static final int getSupportActionBar = 65;
        public static final int getSupportBackgroundTintList = 78;
        public static final int getSupportBackgroundTintMode = 79;
        public static final int getSupportCompoundDrawablesTintList = 0;
        public static final int getSupportCompoundDrawablesTintMode = 7;
        public static final int getSupportImageTintList = 101;
        public static final int getSupportImageTintMode = 99;
        public static final int getSupportParentActivityIntent = 68;
        public static final int getSynchronousResult = 0;
        public static final int getText = 81;
        public static final int getTextClassifier = 82;
        public static final int getTextMetricsParamsCompat = 9;
        public static final int getThemeResId = 104;
        public static final int getTitle = 46;
        public static final int getTitleMarginBottom = 51;
        public static final int getTitleMarginEnd = 48;
        public static final int getTitleMarginStart = 52;
        public static final int getTitleMarginTop = 50;
        public static final int getTitleTextView = 49;
        public static final int getUseCases = 2;
        public static final int getVerticalMargins = 12;
        public static final int getViewModelStore = 82;
        public static final int getWrapper = 55;
        public static final int hasExpandedActionView = 53;
        public static final int hasOverlappingRendering = 100;
        public static final int hideOverflowMenu = 60;
        public static final int inflateMenu = 54;
        public static final int initDelegate = 34;
        public static final int initEmojiKeyListener = 83;
        public static final int initViewTreeOwners = 66;
        public static final int invalidateMenu = 83;
        public static final int invalidateOptionsMenu = 73;
        public static final int isActive = 1;
        public static final int isBound = 0;
        public static final int isChildOrHidden = 2;
        public static final int isEmojiCompatEnabled = 84;
        public static final int isOverflowMenuShowPending = 59;
        public static final int isOverflowMenuShowing = 66;
        public static final int isTitleTruncated = 65;
        public static final int isUseCasesCombinationSupported = 8;
        /**
         * Its value, 84, is repeated by other constants in this holder, such as
         * isEmojiCompatEnabled and onSupportActionModeFinished.
         */
        public static final int _lambda$new$0$androidx_activity_ComponentActivity = 84;
        public static final int _lambda$new$1$androidx_activity_ComponentActivity = 86;
        public static final int layoutChildLeft = 3;
        public static final int layoutChildRight = 4;
        public static final int measureChildCollapseMargins = 7;
        public static final int measureChildConstrained = 5;
        public static final int nativeConvertAndroid420ToABGR = 15;
        public static final int nativeRotateYUV = 14;
        public static final int nativeShiftPixel = 1;
        public static final int onActivityResult = 87;
        public static final int onBackPressed = 91;
        public static final int onConfigurationChanged = 88;
        public static final int onContentChanged = 74;
        public static final int onCreate = 89;
        public static final int onCreateDialog = 105;
        public static final int onCreateInputConnection = 85;
        public static final int onCreateMenu = 8;
        public static final int onCreatePanelMenu = 90;
        public static final int onCreateSupportNavigateUpTaskStack = 72;
        public static final int onDestroy = 70;
        public static final int onDetachedFromWindow = 111;
        public static final int onDragEvent = 87;
        public static final int onFailure = 10;
        public static final int onHoverEvent = 61;
        public static final int onKeyDown = 15;
        public static final int onKeyUp = 17;
        public static final int onLayout = 8;
        public static final int onMeasure = 113;
        public static final int onMenuItemSelected = 93;
        public static final int onMenuOpened = 71;
        public static final int onMultiWindowModeChanged = 96;
        public static final int onNewIntent = 95;
        public static final int onNightModeChanged = 77;
        public static final int onPanelClosed = 92;
        public static final int onPause = 1;
        public static final int onPictureInPictureModeChanged = 94;
        public static final int onPostCreate = 79;
        public static final int onPostResume = 78;
        public static final int onPreparePanel = 97;
        public static final int onPrepareSupportNavigateUpTaskStack = 76;
        public static final int onReceiveContent = 86;
        public static final int onRequestPermissionsResult = 101;
        public static final int onRestoreInstanceState = 112;
        public static final int onResume = 4;
        public static final int onRetainCustomNonConfigurationInstance = 100;
        public static final int onRetainNonConfigurationInstance = 98;
        public static final int onRtlPropertiesChanged = 63;
        public static final int onSaveInstanceState = 99;
        public static final int onStart = 75;
        public static final int onStop = 80;
        public static final int onSuccess = 9;
        public static final int onSupportActionModeFinished = 84;
        public static final int onSupportActionModeStarted = 82;
        public static final int onSupportContentChanged = 86;
        public static final int onSupportNavigateUp = 81;
        public static final int onTextChanged = 2;
        public static final int onTextContextMenuItem = 89;
        public static final int onTitleChanged = 91;
        public static final int onTouchEvent = 110;
        public static final int onTrimMemory = 103;
        public static final int onWindowStartingSupportActionMode = 90;
        public static final int openOptionsMenu = 89;
        public static final int parseResult = 20;
        public static final int peekAvailableContext = 102;
        public static final int performClick = 116;
        public static final int performMenuItemShortcut = 55;
        public static final int postShowOverflowMenu = 10;
        /**
         * This 14 has no tie to Ids.read despite the shared name; used on IconCompatParcelizer,
         * position 14 reads 16843552.
         */
        public static final int read = 14;
        public static final int registerForActivityResult = 106;
        public static final int release = 2;
        public static final int removeChildrenForExpandedActionView = 64;
        public static final int removeMenuProvider = 104;
        public static final int removeOnConfigurationChangedListener = 105;
        public static final int removeOnContextAvailableListener = 107;
        public static final int removeOnMultiWindowModeChangedListener = 109;
        public static final int removeOnNewIntentListener = 111;
        public static final int removeOnPictureInPictureModeChangedListener = 108;
        public static final int removeOnTrimMemoryListener = 110;
        public static final int reportFullyDrawn = 0;
        public static final int resolveDialogTheme = 19;
        public static final int setActionBarHideOffset = 0;
        public static final int setActionBarVisibilityCallback = 20;
        /**
         * 118 fits only arrays with at least 119 entries; in IconCompatParcelizer it reads
         * 2130969800.
         */
        public static final int setAdapter = 118;
        public static final int setAllCaps = 59;
        public static final int setAllowCollapse = 12;
        public static final int setAllowStacking = 18;
        public static final int setAppSearchData = 18;
        public static final int setAttachListener = 17;
        public static final int setAutoSizeTextTypeUniformWithConfiguration = 63;
        public static final int setAutoSizeTextTypeUniformWithPresetSizes = 66;
        public static final int setAutoSizeTextTypeWithDefaults = 67;
        public static final int setBackgroundDrawable = 55;
        public static final int setBackgroundResource = 100;
        public static final int setBaselineAligned = 3;
        public static final int setBaselineAlignedChildIndex = 9;
        public static final int setButton = 25;
        public static final int setButtonDrawable = 72;
        public static final int setButtonPanelLayoutHint = 28;
        public static final int setCheckMarkDrawable = 77;
        public static final int setCheckable = 28;
        public static final int setChecked = 24;
        public static final int setCollapseContentDescription = 67;
        public static final int setCollapseIcon = 68;
        public static final int setCompoundDrawables = 1;
        public static final int setCompoundDrawablesRelative = 5;
        public static final int setCompoundDrawablesRelativeWithIntrinsicBounds = 6;
        public static final int setCompoundDrawablesWithIntrinsicBounds = 3;
        public static final int setContentHeight = 4;
        public static final int setContentInsetStartWithNavigation = 70;
        public static final int setContentInsetsAbsolute = 1;
        public static final int setContentInsetsRelative = 0;
        public static final int setContentView = 113;
        public static final int setCustomSelectionActionModeCallback = 56;
        public static final int setCustomTitle = 2;
        public static final int setCustomView = 7;
        public static final int setDecorPadding = 15;
        public static final int setDividerDrawable = 7;
        public static final int setDividerPadding = 10;
        public static final int setDropDownBackgroundResource = 57;
        public static final int setDropDownHorizontalOffset = 117;
        public static final int setDropDownVerticalOffset = 120;
        public static final int setDropDownWidth = 119;
        public static final int setEmojiCompatEnabled = 54;
        public static final int setExpandedActionViewsExclusive = 28;
        public static final int setExpandedFormat = 23;
        public static final int setExtendedConfig = 5;
        public static final int setFilters = 64;
        public static final int setFirstBaselineToTopHeight = 4;
        public static final int setForceShowIcon = 19;
        public static final int setGravity = 1;
        public static final int setGroupDividerEnabled = 17;
        public static final int setHasDecor = 14;
        public static final int setHasNonEmbeddedTabs = 6;
        public static final int setHideOnContentScrollEnabled = 3;
        public static final int setHorizontalGravity = 2;
        public static final int setHoverListener = 13;
        public static final int setIcon = 16;
        public static final int setIconAttribute = 30;
        public static final int setIconified = 20;
        public static final int setIconifiedByDefault = 1;
        public static final int setImageBitmap = 88;
        public static final int setImageDrawable = 92;
        public static final int setImageLevel = 97;
        public static final int setImageResource = 95;
        public static final int setImageURI = 94;
        public static final int setInflatedId = 6;
        public static final int setInputType = 2;
        public static final int setItemInvoker = 20;
        public static final int setKeyListener = 35;
        public static final int setLastBaselineToBottomHeight = 13;
        public static final int setLayoutInflater = 3;
        public static final int setLayoutResource = 5;
        public static final int setLineHeight = 10;
        public static final int setLogo = 21;
        public static final int setLogoDescription = 0;
        public static final int setMaxWidth = 0;
        public static final int setMeasureWithLargestChildEnabled = 4;
        public static final int setMenu = 22;
        public static final int setMenuCallbacks = 25;
        public static final int setMenuPrepared = 15;
        public static final int setMessage = 33;
        public static final int setNavigationIcon = 1;
        public static final int setNavigationOnClickListener = 4;
        public static final int setNegativeButton = 54;
        public static final int setOnCloseListener = 3;
        public static final int setOnFitSystemWindowsListener = 6;
        public static final int setOnMenuItemClickListener = 30;
        public static final int setOnQueryTextFocusChangeListener = 5;
        public static final int setOnQueryTextListener = 7;
        public static final int setOnSearchClickListener = 4;
        public static final int setOnSuggestionListener = 6;
        public static final int setOrientation = 8;
        public static final int setOverflowIcon = 32;
        public static final int setOverflowReserved = 31;
        public static final int setOverlayMode = 14;
        public static final int setPadding = 16;
        /**
         * 122 is the largest position in this holder. On IconCompatParcelizer it reads that
         * array's last entry, 2130970136, and any array with 122 or fewer entries cannot take it.
         */
        public static final int setPopupBackgroundDrawable = 122;
        /**
         * 121 is one below the largest position; on IconCompatParcelizer it reads the
         * second-to-last entry, 2130970113.
         */
        public static final int setPopupBackgroundResource = 121;
        public static final int setPopupCallback = 18;
        public static final int setPopupTheme = 33;
        public static final int setPositiveButton = 56;
        public static final int setPrecomputedText = 14;
        public static final int setPresenter = 29;
        public static final int setPrimaryBackground = 1;
        public static final int setPrompt = 0;
        public static final int setQuery = 8;
        public static final int setQueryHint = 10;
        public static final int setQueryRefinementEnabled = 11;
        public static final int setSelected = 16;
        public static final int setSelector = 5;
        public static final int setShortcut = 21;
        public static final int setShowDividers = 15;
        public static final int setShowText = 5;
        public static final int setShowingForActionMode = 18;
        public static final int setSplitBackground = 13;
        public static final int setSplitTrack = 3;
        public static final int setStackedBackground = 26;
        public static final int setSubmitButtonEnabled = 0;
        public static final int setSubtitle = 23;
        public static final int setSubtitleTextColor = 3;
        public static final int setSuggestionsAdapter = 9;
        public static final int setSupportActionBar = 88;
        public static final int setSupportAllCaps = 65;
        public static final int setSupportBackgroundTintList = 58;
        public static final int setSupportBackgroundTintMode = 60;
        public static final int setSupportButtonTintList = 68;
        public static final int setSupportButtonTintMode = 75;
        public static final int setSupportCheckMarkTintList = 74;
        public static final int setSupportCheckMarkTintMode = 73;
        public static final int setSupportCompoundDrawablesTintList = 69;
        public static final int setSupportCompoundDrawablesTintMode = 71;
        public static final int setSupportImageTintList = 93;
        public static final int setSupportImageTintMode = 96;
        public static final int setSupportProgress = 87;
        public static final int setSupportProgressBarIndeterminate = 96;
        public static final int setSupportProgressBarIndeterminateVisibility = 93;
        public static final int setSupportProgressBarVisibility = 95;
        public static final int setSwitchMinWidth = 7;
        public static final int setSwitchPadding = 8;
        public static final int setSwitchTextAppearance = 10;
        public static final int setSwitchTypeface = 1;
        public static final int setTabContainer = 5;
        public static final int setTabSelected = 19;
        public static final int setTextAppearance = 61;
        public static final int setTextClassifier = 90;
        public static final int setTextFuture = 12;
        public static final int setTextOff = 2;
        public static final int setTextOn = 4;
        public static final int setTextSize = 70;
        public static final int setTheme = 94;
        public static final int setThreshold = 6;
        public static final int setThumbDrawable = 12;
        public static final int setThumbResource = 15;
        public static final int setThumbTextPadding = 13;
        public static final int setThumbTintList = 11;
        public static final int setThumbTintMode = 14;
        public static final int setTitle = 29;
        public static final int setTitleMargin = 2;
        public static final int setTitleMarginBottom = 5;
        public static final int setTitleMarginEnd = 0;
        public static final int setTitleMarginStart = 2;
        public static final int setTitleMarginTop = 1;
        public static final int setTitleOptional = 24;
        public static final int setTitleTextAppearance = 0;
        public static final int setTitleTextColor = 1;
        public static final int setTrackDrawable = 20;
        public static final int setTrackResource = 18;
        public static final int setTrackTintList = 0;
        public static final int setTrackTintMode = 17;
        public static final int setTransitioning = 8;
        public static final int setTypeface = 0;
        public static final int setUiOptions = 19;
        public static final int setVerticalGravity = 14;
        public static final int setView = 31;
        public static final int setVisibility = 27;
        public static final int setWeightSum = 11;
        public static final int setWindowCallback = 2;
        public static final int setWindowTitle = 16;
        public static final int setupDialog = 22;
        public static final int shouldCollapse = 0;
        public static final int shouldLayout = 9;
        public static final int showOverflowMenu = 7;
        public static final int showPopup = 1;
        public static final int startActivityForResult = 112;
        public static final int startSupportActionMode = 97;
        public static final int superDispatchKeyEvent = 106;
        public static final int supportInvalidateOptionsMenu = 103;
        public static final int supportNavigateUpTo = 102;
        public static final int supportRequestWindowFeature = 101;
        public static final int supportShouldUpRecreateTask = 99;
        public static final int unbind = 5;
        public static final int unbindAll = 3;
        public static final int unsuspend = 6;
        public static final int valueOf = 1;
        public static final int values = 1;
        /**
         * Like every constant in this holder, it is inlined into the classes that read it. Adding
         * constants after it changes no existing value, while inserting entries into an array
         * shifts the attribute that every later position refers to. On IconCompatParcelizer,
         * position 17 reads 16843555.
         */
        public static final int write = 17;
    }
}
