package app.chat.session2

import app.debug.DebugFlags
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.bridge.BridgeHolder
import app.chat.message.ChatPageView
import app.chat.message.ListTouchListener
import app.chat.message.VoicePlayer
import app.chat.sender.AudioRecorderFactory
import app.drawable.PhotoUtils
import d.a.a.location.LocationPermissionHelper
import app.message.util.showFragment
import app.message.util.showResToast
import app.navigation.base.BaseFragment2
import com.garrerix.android.R
import app.util.FileUtils
import app.util.gone
import app.util.visible
import com.effective.android.panel.PanelSwitchHelper
import kotlinx.android.synthetic.main.fragment_session_base.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Базовый класс фрагмента окна диалога.
 *
 * Основной функционал:
 * 1. Управление Panel Layout: показ/скрытие клавиатуры, смайликов и т.д.
 * 2. Работа с UI: заголовок диалога, кнопки и т.д.
 * 3. Запись аудиосообщения, отправка аудиосообщения.
 * 4. Отправка сообщений и работа с фрагментом списка сообщений.
 */
abstract class SessionPanelPage<Session: Any>: BaseFragment2(), ListTouchListener {
    // Содержит разрешения и обратные вызовы для записи звука.
    val voicePermissionHelper by lazy {
        // Created on first access, so that access must happen while the fragment is attached:
        // requireContext throws otherwise.
        LocationPermissionHelper(
        // Текущий фрагмент
        fragment = this,
        // Контекст
        context = requireContext(),
        // Сообщение с запросом разрешения
        reqMessage = requireContext().getString(R.string.permission_req_send_voice_message),
        // Разрешения для запроса
        permissions = listOf(Manifest.permission.RECORD_AUDIO),
        // Обратный вызов, если разрешения предоставлены
        grantAction = MicrophonePermissionGrantAction(this),
        // Обратный вызов, если разрешение отклонено
        deniedAction = MicrophonePermissionDeniedAction(this),
        // Код запроса разрешения (onRequestPermissionsResult hands 10003 to this helper)
        reqCode = 10003
    )
    }

    // Содержит разрешения и обратные вызовы для получения местоположения.
    val locationPermissionHelper by lazy { LocationPermissionHelper(
        // Текущий фрагмент
        fragment = this,
        // Контекст
        context = requireContext(),
        // Сообщение с запросом разрешения
        reqMessage = requireContext().getString(R.string.permission_req_send_location_message),
        // Разрешения для запроса
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ),
        // Обратный вызов, если разрешения предоставлены
        grantAction = LocationPermissionGrantAction(this),
        // Обратный вызов, если разрешения отклонено
        deniedAction = LocationPermissionDeniedAction(this),
        // Код запроса разрешения
        reqCode = 10004
    ) }

    /**
     * lazy caches its first result, null included, so a read before isAdded keeps returning null
     * for the life of this instance.
     */
    val messageFragment: ChatPageView? by lazy {
        if (isAdded) { childFragmentManager.findFragmentById(R.id.messageContainer) as? ChatPageView } else { null }
    }

    /**
     * Помощник для переключения между клавиатурой и панелями ввода.
     */
    @JvmField var panelSwitchHelper: PanelSwitchHelper? = null

    @get:LayoutRes
    override val layoutId = R.layout.fragment_session_base

    abstract fun loadSession(): Session?
    open fun onBeforeSessionBind(session: Session) { }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val builder = PanelSwitchHelper.Builder(this)
        // Слушатели клавиатуры, фокуса поля ввода, нажатий и смены панели
        builder.c.add(com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder().apply { a = KeyboardChangeCallback })
        builder.d.add(com.effective.android.panel.interfaces.listener.OnEditFocusChangeListenerBuilder().apply { a = FocusChangeCallback })
        builder.a.add(com.effective.android.panel.interfaces.listener.OnViewClickListenerBuilder().apply { a = ClickBeforeCallback })
        builder.b.add(com.effective.android.panel.interfaces.listener.OnPanelChangeListenerBuilder().apply(PanelChangeConfig(this)))
        builder.b(PanelMeasurers.content)
        builder.b(PanelMeasurers.panel)
        builder.k_2 = true
        builder.j = false
        configurePanelBuilder(builder)
        builder.panelBuilderConfig()
        // Built only after all listeners and measurers are registered, because
        // configurePanelBuilder can still add to the builder.
        panelSwitchHelper = builder.build(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        launch {
            // Every request code is passed through. A failure logs and shows a toast, and each
            // picked file path starts its own send coroutine.
            PhotoUtils.INSTANCE.handleActivityResult(requireContext(), requestCode, resultCode, data, object : (Exception) -> Unit {
                override fun invoke(p1: Exception) {
                    p1.printStackTrace()
                    showResToast(R.string.image_select_failed)
                }
            }) { filePath ->
                launch(SendImageCoroutine(this, filePath))
            }
        }
    }

    lateinit var session: Session
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = loadSession()!!
    }

    /**
     * Обратный вызов, если выполнена отправка текстового сообщения
     * @param textContent текст сообщения
     */
    open fun onSendText(textContent: String) { }

    /**
     * Обратный вызов, если завершена запись голосового сообщения
     * @param audioFilePath путь к аудио файлу.
     * @param audioLength продолжительность аудио в секундах
     */
    open fun onVoiceRecorded(context: Context, audioFilePath: String, audioLength: Long) { }

    /**
     * Обратный вызов, если выполняется отправка местоположения.
     * @param latitude широта.
     * @param longitude долгота.
     */
    open fun onLocationSelected(context: Context, latitude: Double, longitude: Double) { }

    /**
     * Точка расширения для подклассов; по умолчанию ничего не делает.
     */
    open fun sendVoiceMessage(context: Context?, audioFilePath: String?, continuation: kotlin.coroutines.Continuation<Any?>?): Any? = Unit

    /**
     * Вызывается при нажатии «назад», если панель его не обработала.
     */
    open fun onPanelHiding() { }
    open fun onVideoClick(context: Context) { }
    open fun onCallClick(context: Context) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the audio path uses the session id loaded in onCreate, and
        // initMessageList ends in bindActions, whose recorder callbacks read audioFilePath.
        initAudioPath(view.context)
        initBackButton(back)
        initMessageList(session)
    }

    /**
     * Обновите представление фрагмента чата и прокрутите вниз.
     */
    open fun refreshPanelFragment() {
        messageFragment?.scrollToBottom()
    }

    abstract fun createMessageFragment(session: Session): Fragment

    open fun requireSession() = session

    open fun getSessionId() = getSessionId(session)

    /**
     * Получает идентификатор сессии.
     */
    abstract fun getSessionId(session: Session): Long

    /**
     * Для установки отображаемого имени диалога в панели статуса.
     */
    open fun getTitleText(session: Session): String = getTitle(session)
    open fun getTitle(session: Session): String = ""

    override fun onDestroyView() {
        // Dropped before super so no helper outlives the view it was built for.
        panelSwitchHelper = null
        super.onDestroyView()
    }

    open fun hidePanel() {
        // -1 is passed as the panel id.
        panelSwitchHelper?.a_4?.f(-1)
    }

    override fun onListTouched() {
        hidePanel()
    }

    open fun bindActions() {
        sendPhoto?.setOnClickListener {
            openImagePicker()
        }

        voicePanel.onRecordStart = { _ ->
            VoicePlayer.instance.release()
            println("on voice panel action start")

            // При начале записи голоса мы создаем новый рекордер аудио
            audioRecorder = AudioRecorderFactory.createRecorder(audioFilePath).also {
                // The start time is taken just before the recorder starts, and onRecordDone
                // measures duration from it.
                recordStartTime = System.currentTimeMillis()
                it.startRecording()
            }
        }

        voicePanel.onRecordCancel = { _ ->
            // При отмене записи удаляем созданный временный аудио файл
            println("on voice panel action cancel")
            try {
                audioRecorder?.stopRecording()
            } catch (ex: IOException) {
                if (DebugFlags.logError) {
                    Log.e("VOICE", "recorder stop exception " + ex.localizedMessage, ex)
                }
            } catch (ex: IllegalStateException) {
                if (DebugFlags.logError) {
                    Log.e("VOICE", "recorder stop exception " + ex.localizedMessage, ex)
                }
            } finally {
                // Runs whether or not stopping the recorder threw, so a cancelled recording always
                // removes the temp file.
                FileUtils.delete(audioFilePath)
            }
        }

        voicePanel.onRecordDone = { view ->
            // При завершении аудио записи передаём путь к файлу и длительность записи.
            if (DebugFlags.logDebug) {
                Log.d("VOICE", "on voice panel action done")
            }
            try {
                audioRecorder?.stopRecording()
                // Whole seconds, rounded down: 999 ms gives 0 and the too-short toast, 1500 ms
                // gives 1.
                val audioDuration = (System.currentTimeMillis() - recordStartTime) / 1000
                if (audioDuration < 1) {
                    showResToast(R.string.voice_message_too_short_tip)
                } else {
                    onVoiceRecorded(view.context, audioFilePath, audioDuration)
                }
            } catch (ex: IOException) {
                if (DebugFlags.logError) {
                    Log.e("VOICE", "recorder stop exception " + ex.localizedMessage, ex)
                }
            } catch (ex: IllegalStateException) {
                if (DebugFlags.logError) {
                    Log.e("VOICE", "recorder stop exception " + ex.localizedMessage, ex)
                }
            }
        }

        sendVoice?.setOnClickListener {
            voicePermissionHelper.request()
        }

        // Кнопка блокируется на 500 мс от повторного нажатия
        sendLocation?.let { view ->
            view.setOnClickListener {
                // Clickable again 500 ms after the tap, however long the permission request takes.
                view.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    locationPermissionHelper.request()
                }
                view.postDelayed({ view.isClickable = true }, 500L)
            }
        }

        sendCall?.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    this@SessionPanelPage.onCallClick(view.context)
                }
                view.postDelayed({ view.isClickable = true }, 500L)
            }
        }

        sendVideo?.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    this@SessionPanelPage.onVideoClick(view.context)
                }
                view.postDelayed({ view.isClickable = true }, 500L)
            }
        }
    }

    var audioRecorder: omrecorder.Recorder? = null

    /**
     * Время начала записи аудио.
     */
    var recordStartTime: Long = 0

    /**
     * Путь к временному аудиофайлу.
     */
    lateinit var audioFilePath: String

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // 10003 — запись звука, 10004 — местоположение
        if (requestCode == 10003) {
            voicePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        if (requestCode == 10004) {
            locationPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    var sendJob: Job? = null
    var editJob: Job? = null

    /**
     * Запускается при изменении текста не чаще, чем раз в 3 секунды.
     */
    open fun onEditAction() {
        val job = editJob
        // The job stays active through the 3000 ms delay, so text changes in that window return
        // here and loadSessionData runs at most once per 3 seconds.
        if (job != null && job.isActive && !job.isCancelled && !job.isCompleted) {
            return
        }
        editJob = launch {
            loadSessionData(requireSession())
            delay(3000L)
        }
    }

    open suspend fun loadSessionData(session: Session) { }

    override fun onResume() {
        super.onResume()
        // The session is bound again on every resume, not only the first time.
        bindSession(session)
    }

    /**
     * Устанавливает данные диалога и обновляет панель заголовка.
     */
    open fun setSession(session: Session?) {
        if (session != null) {
            // The hook and toolbar see the new session before this.session is replaced. A null
            // session is ignored and the current one is kept.
            onBeforeSessionBind(session)
            initToolbar(session)
            this.session = session
        }
    }

    open fun bindSession(session: Session) = updateSession(session)
    open fun updateSession(session: Session) { }

    open fun configurePanelBuilder(builder: PanelSwitchHelper.Builder) {
        builder.a {
            c(UnreadCountAction(OffsetHolder(this@SessionPanelPage)))
            d(MessageContainerGetter)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops voice playback whenever the page leaves the foreground.
        VoicePlayer.instance.release()
    }

    /**
     * Возвращает значок панели.
     */
    open fun getOpenPanelView(): View? = openPanel

    /**
     * Обновляет видимость значка панели и кнопки отправки сообщения в зависимости от длины содержимого редактирования.
     */
    open fun updateSendButtonVisibility(s: Editable?) {
        // Every text change also triggers the throttled edit action.
        onEditAction()
        // Null and empty text are treated alike: the panel icon shows and the send button hides.
        // Any text reverses both.
        if ((s?.length ?: 0) == 0) {
            val openPanel = getOpenPanelView()
            if (openPanel != null && openPanel.visibility == View.GONE) {
                openPanel.visible(true)
            }

            val sendButton = getSendButton()
            if (sendButton != null && sendButton.visibility == View.VISIBLE) {
                sendButton.gone(true)
            }

        } else {
            val openPanel = getOpenPanelView()
            if (openPanel != null && openPanel.visibility == View.VISIBLE) {
                openPanel.gone(true)
            }

            val sendButton = getSendButton()
            if (sendButton != null && sendButton.visibility == View.GONE) {
                sendButton.visible(true)
            }
        }
    }

    open fun getTitleView(): TextView? = title

    open fun initToolbar(session: Session) {
        getTitleView()?.text = getTitleText(session)
        navAction?.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    // Действие по умолчанию не задано
                }
                view.postDelayed({ view.isClickable = true }, 500L)
            }
        }
    }

    /**
     * Показывает состояние набора текста собеседником.
     */
    fun showTypingState() {
        getTitleView()?.text = getString(R.string.typing_state)
        getTitleView()?.setTextColor(typingColor)
        // Only one remote typing coroutine runs at a time; a new typing event restarts it.
        sendJob?.cancel()
        sendJob = launch(block = RemoteTypingCoroutine(this))
    }

    /**
     * Отправляет введённый текст и возвращает true.
     */
    open fun consumeBackPress(): Boolean {
        sendTextMessage()

        return true
    }

    override fun onBackPressed() {
        // A true result means the panel consumed the back press, so the page neither hides nor
        // navigates.
        if (panelSwitchHelper?.hookSystemBackByPanelSwitcher() == true) {
            return
        }
        onPanelHiding()
        super.onBackPressed()
    }

    open fun initAudioPath(context: Context) {
        val sessionIdentifier = getSessionId()
        // Example: user 7 and session 42 give <externalCacheDir>/audio/7/42/temp.wav. Every
        // recording in a session reuses this one file.
        audioFilePath = context.externalCacheDir.toString() + "/audio/" + BridgeHolder.bridge.getUserId() + '/' + sessionIdentifier + "/temp.wav"
    }

    /**
     * Кнопка возврата: скрывает панель и через 50 мс выполняет переход.
     */
    open fun initBackButton(back: View) {
        back.setOnClickListener {
            // Same 500 ms lockout as the other action buttons. It is lifted by a post on the view,
            // not by the coroutine finishing.
            back.isClickable = false
            CoroutineScope(Dispatchers.Main).launch {
                hidePanel()
                // Navigation runs 50 ms after hidePanel rather than in the same step.
                runDelayed(50L) { navigationHost.showFragment(this@SessionPanelPage) }
            }
            back.postDelayed({ back.isClickable = true }, 500L)
        }
    }

    open fun initMessageList(session: Session) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragmentTag = "messageList"

        // Reuses a fragment already registered under the tag, so recreating the view does not add
        // a second message list.
        fun getFragment(): Fragment {
            val fragment = fragmentManager.findFragmentByTag(fragmentTag)
            if (fragment == null) {
                return createMessageFragment(session)
            }

            return fragment
        }

        val fragment = getFragment()

        if (!fragment.isAdded) {
            transaction.add(R.id.messageContainer, fragment, fragmentTag)
        }

        if (fragment.isDetached) {
            transaction.attach(fragment)
        }
        onMessageFragmentReady(fragment)

        transaction.commit()
        // Runs the transaction now, so the fragment is in the container before the input listeners
        // below are wired.
        fragmentManager.executePendingTransactions()
        // Listeners are attached only after the message fragment is in place.
        editMessage.addTextChangedListener(MessageTextWatcher(this))

        initSendMessageButton()

        editMessage.setOnEditorActionListener(EditorActionHandler(this))

        emojiPanel.onEmojiClick = EmojiClickCallback(this)

        emojiPanel.onDeleteClick = EmojiDeleteCallback(this)

        bindActions()
    }

    open fun onMessageFragmentReady(fragment: Fragment) { }

    /**
     * Назначает обработчик кнопки отправки сообщения.
     */
    open fun initSendMessageButton() {
        getSendButton()?.let { view ->
            view.setOnClickListener {
                view.isClickable = false
                CoroutineScope(Dispatchers.Main).launch {
                    sendTextMessage()
                }
                view.postDelayed({ view.isClickable = true }, 500L)
            }
        }
    }

    /**
     * Отправляет текстовое сообщение.
     */
    open fun sendTextMessage() {
        val editMessage = this.editMessage ?: return
        // Trimmed text is passed on even if it is empty. The field is cleared before the callback,
        // so onSendText cannot read the typed text from it.
        val text = editMessage.text.toString().trim()
        editMessage.setText(null)
        onSendText(text)
    }

    open fun openImagePicker() {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }

        // The document picker is the main choice and the gallery pick is offered beside it. The
        // result comes back with request code 1001.
        val chooserIntent = Intent.createChooser(galleryIntent, "Select Image").apply {
            putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent))
        }

        startActivityForResult(chooserIntent, 1001)
    }

    /**
     * Скрывает панель и показывает строку ввода.
     */
    open fun showInputContainer() {
        hidePanel()
        inputContainer?.visibility = View.VISIBLE
    }

    /**
     * Получает кнопку отправки сообщения.
     */
    open fun getSendButton(): View? = sendMessage
    /**
     * Returns 0 when the message fragment is not available.
     */
    open fun getRecordState() = messageFragment?.count ?: 0
    open val defaultTextColor get() = Color.BLACK
    /** The part of a panel's height the message list does not scroll by (none here). */
    open fun offset() = 0
    /** The keyboard or a panel came up: the list shows its newest message. */
    open fun onInputPanelShown() = refreshPanelFragment()
    open val typingColor get() = Color.parseColor("#666666")
    /** A subclass's own panel listeners and measurers (added after [configurePanelBuilder]'s). */
    open fun PanelSwitchHelper.Builder.panelBuilderConfig() { }
    /** A picked image (the image picker's result) is sent. */
    open suspend fun onImageSelected(context: Context, path: String) { sendVoiceMessage(context, path) }
}
