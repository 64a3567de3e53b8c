package com.prirero.android.activation.landingpage

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.honda.hondaevents.R
import com.prirero.android.activation.activationpage.ActivationPageFragment
import com.prirero.android.attributions.OpenSourceDialog
import com.prirero.android.models.ActivationInfo
import com.prirero.android.utils.ActivationRenderValues

import common.AppInfo
import common.CustomTabArgs
import common.LandingPagePresenter
import common.LandingPageViewContract
import o.NavigationDirection
import common.TemplateRenderer
import common.TextResolver
import common.runIf

class LandingPageFragment : ActivationPageFragment(), LandingPageViewContract.View {
    companion object {
        private const val HTTP_PREFIX = "http://"
        private const val HTTPS_PREFIX = "https://"

        @JvmStatic
        fun navDirection() =
            object : NavigationDirection() {
                private val args = Bundle(0)

                override fun getArguments() = args

                override fun getActionId() = R.id.to_fragment_landing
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

    private lateinit var presenter: LandingPageViewContract.Presenter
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

        backgroundImageView = view.findViewById(R.id.backgroundImage)
        universalImage = view.findViewById(R.id.universalImage)
        defaultAppImage = view.findViewById(R.id.defaultAppImage)
        scanIconImageView = view.findViewById(R.id.scanIconImage)

        titleTextView = view.findViewById(R.id.titleTextView)
        descriptionTextView = view.findViewById(R.id.descriptionTextView)
        button = view.findViewById(R.id.button)
        universalDescriptionTextView = view.findViewById(R.id.universalDescriptionTextView)
        progressBar = view.findViewById(R.id.progressBar)

        leftFooterTextView = view.findViewById(R.id.left_footer)
        centerFooterTextView = view.findViewById(R.id.center_footer)
        rightFooterTextView = view.findViewById(R.id.right_footer)
        presenter.onViewCreated()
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
        leftFooterTextView.runIf {
            if (leftFooterTextView.text.isNotBlank()) {
                presenter.onLeftFooterClicked()
            }
        }

        centerFooterTextView.runIf {
            if (centerFooterTextView.text.isNotBlank()) {
                presenter.onCenterFooterClicked()
            }
        }

        rightFooterTextView.runIf {
            if (rightFooterTextView.text.isNotBlank()) {
                presenter.onRightFooterClicked()
            }
        }

        universalDescriptionTextView.runIf { presenter.onUniversalAppLabelClicked() }

        scanIconImageView.setOnClickListener {
            presenter.onScanIconClicked()
        }
    }

    override fun setLeftFooterLabel(label: String?) {
        leftFooterTextView.text = label
    }

    override fun setCenterFooterLabel(label: String?) {
        centerFooterTextView.text = label
    }

    override fun setRightFooterLabel(label: String?) {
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

    override fun createMailIntent(contactFooter: ActivationInfo.Footer) {
        val emailIntent = Intent(Intent.ACTION_SEND)

        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(contactFooter.email))
        val subject = TextResolver.resolve(contactFooter.subject)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "${subject} (${AppInfo.getInstance().getDescription()})")
        emailIntent.putExtra(Intent.EXTRA_TEXT, TextResolver.resolve(contactFooter.body))
        startActivityForResult(Intent.createChooser(emailIntent, null), 27083)
    }

    override fun createCustomTabsIntent(contactFooter: ActivationInfo.Footer) {
        val url = TemplateRenderer.render(contactFooter.url, ActivationRenderValues())
        val checkedUrl = checkUrlIsStartingWithHttp(url)

        findNavController()
            .navigate(
                R.id.to_custom_tab,
                CustomTabArgs.toBundle(checkedUrl),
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
            buttonBackgroundColor,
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
