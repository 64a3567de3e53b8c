package com.prirero.android.activation.landingpage

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton

import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.attributions.OpenSourceDialog
import com.prirero.android.models.ActivationInfo
import com.prirero.android.utils.ActivationRenderValues

import common.AppInfo
import common.CustomTabArgs
import app.ActivationPresenter as LandingPagePresenter
import androidx.navigation.NavDirections
import o.KronosTimeProvider
import common.TemplateRenderer
import common.TranslationHelper
import common.setOnClickDebounced

class LandingPageFragment : ActivationPageFragment(), KronosTimeProvider.Writer {
    companion object {
        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_PREFIX = "https://"

        @JvmStatic
        fun navDirection() =
            object : NavDirections {
                override val arguments = Bundle(0)

                override val actionId = R.id.to_fragment_landing
            }
    }

    private lateinit var backgroundImageView: ImageView
    private lateinit var universalImage: ImageView
    private lateinit var universalDescriptionTextView: TextView
    private lateinit var scanIconImageView: ImageView
    private lateinit var defaultAppImage: ImageView
    private lateinit var leftFooterTextView: TextView
    private lateinit var centerFooterTextView: TextView
    private lateinit var rightFooterTextView: TextView

    private lateinit var presenter: KronosTimeProvider.Reader
    private var placeFooterInCenter = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter = LandingPagePresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(2131624114, null)

        backgroundImageView = view.requireViewById<ImageView>(R.id.backgroundImage)
        universalImage = view.requireViewById<ImageView>(R.id.universalImage)
        defaultAppImage = view.requireViewById<ImageView>(R.id.defaultAppImage)
        scanIconImageView = view.requireViewById<ImageView>(R.id.scanIconImage)

        titleTextView = view.requireViewById<TextView>(R.id.titleTextView)
        descriptionTextView = view.requireViewById<TextView>(R.id.descriptionTextView)
        button = view.requireViewById<MaterialButton>(R.id.button)
        universalDescriptionTextView = view.requireViewById<TextView>(R.id.universalDescriptionTextView)
        progressBar = view.requireViewById<ProgressBar>(R.id.progressBar)

        leftFooterTextView = view.requireViewById<TextView>(R.id.left_footer)
        centerFooterTextView = view.requireViewById<TextView>(R.id.center_footer)
        rightFooterTextView = view.requireViewById<TextView>(R.id.right_footer)
        presenter.onStart()
        initListeners()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        button.setOnClickListener(null)
        leftFooterTextView.setOnClickListener(null)
        centerFooterTextView.setOnClickListener(null)
        rightFooterTextView.setOnClickListener(null)
        universalDescriptionTextView.setOnClickListener(null)
        scanIconImageView.setOnClickListener(null)
    }

    private fun initListeners() {
        button.setOnClickListener {
            if (isButtonEnabled) {
                presenter.onButtonClicked()
            }
        }
        leftFooterTextView.setOnClickDebounced {
            if (leftFooterTextView.text.isNotBlank()) {
                presenter.onLeftFooterClicked()
            }
        }

        centerFooterTextView.setOnClickDebounced {
            if (centerFooterTextView.text.isNotBlank()) {
                presenter.onFossLabelClicked()
            }
        }

        rightFooterTextView.setOnClickDebounced {
            if (rightFooterTextView.text.isNotBlank()) {
                presenter.onRightFooterClicked()
            }
        }

        universalDescriptionTextView.setOnClickDebounced { presenter.onUniversalLoginClicked() }

        scanIconImageView.setOnClickListener {
            presenter.onScanClicked()
        }
    }

    override fun setLeftFooterLabel(label: String) {
        leftFooterTextView.text = label
    }

    override fun setCenterFooterLabel(label: String) {
        centerFooterTextView.text = label
    }

    override fun setRightFooterLabel(label: String) {
        rightFooterTextView.text = label
    }

    fun placeFooterInCenter() {
        placeFooterInCenter = true
    }

    override fun showUniversalAppLabel() {
        universalDescriptionTextView.visibility = View.VISIBLE
    }

    override fun hideUniversalAppLabel() {
        universalDescriptionTextView.visibility = View.GONE
    }

    override fun showFossLibraryLabel() {
        centerFooterTextView.visibility = View.VISIBLE
    }

    override fun hideFossLibraryLabel() {
        centerFooterTextView.visibility = View.GONE
    }

    override fun setUniversalAppLabel(text: String) {
        universalDescriptionTextView.text = text
    }

    override fun createMailIntent(contactFooter: ActivationInfo.Footer?) {
        contactFooter ?: return
        val emailIntent = Intent(Intent.ACTION_SEND)

        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(contactFooter.email))
        val subject = TranslationHelper.getInstance().translate(contactFooter.subject)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "${subject} (${AppInfo.getInstance().getDescription()})")
        emailIntent.putExtra(Intent.EXTRA_TEXT, TranslationHelper.getInstance().translate(contactFooter.body))
        startActivityForResult(Intent.createChooser(emailIntent, null), 27083)
    }

    override fun createCustomTabsIntent(contactFooter: ActivationInfo.Footer?) {
        contactFooter ?: return
        val url = TemplateRenderer.render(contactFooter.url, ActivationRenderValues())
        val checkedUrl = checkUrlIsStartingWithHttp(url)

        findNavController()
            .navigate(
                R.id.to_custom_tab,
                CustomTabArgs.fromUri(checkedUrl),
                null,
                null,
            )
    }

    private fun checkUrlIsStartingWithHttp(url: String): String {
        return if (url.startsWith(HTTP_PREFIX) || url.startsWith(HTTPS_PREFIX)) {
            url
        } else {
            "$HTTP_PREFIX$url"
        }
    }

    override fun showUniversalAppImage() {
        if (isAdded) {
            universalImage.visibility = View.VISIBLE
            backgroundImageView.visibility = View.VISIBLE
            defaultAppImage.visibility = View.GONE
            backgroundImageView.setImageDrawable(resources.getDrawable(R.drawable.ic_nuvolette, null))
            universalImage.setImageDrawable(resources.getDrawable(R.drawable.splash_icon_prirero, null))
            val slideUp = AnimationUtils.loadAnimation(requireContext(), 2130772000)
            universalImage.startAnimation(slideUp)
        }
    }

    override fun themeUniversalAppImageBackgroundColor() {
        backgroundImageView.setColorFilter(
            getButtonBackgroundColor(),
            PorterDuff.Mode.SRC_IN,
        )
    }

    override fun showDefaultAppImage() {
        if (isAdded) {
            universalImage.visibility = View.GONE
            backgroundImageView.visibility = View.GONE
            defaultAppImage.visibility = View.VISIBLE
            defaultAppImage.setImageDrawable(resources.getDrawable(R.drawable.ic_activation_image, null))
            themeHelper.loadLogo(
                "splash",
                null,
                defaultAppImage,
                themeHelper.logoUrl,
                null,
            )
            val slideUp = AnimationUtils.loadAnimation(requireContext(), 2130772000)
            defaultAppImage.startAnimation(slideUp)
        }
    }

    override fun showScanIcon() {
        scanIconImageView.visibility = View.VISIBLE
    }

    override fun hideScanIcon() {
        scanIconImageView.visibility = View.GONE
    }

    override fun showOpenSourceDialog() {
        val fragment = OpenSourceDialog()
        fragment.show(childFragmentManager, "open_source_dialog")
    }
}
