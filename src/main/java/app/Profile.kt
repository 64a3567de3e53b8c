package app

// Split out of EventSessionRenewer.kt, where it stood nested: a copy of profileinstaller's device
// profile writer, unrelated to session renewal.
import android.content.res.AssetManager
import android.os.Build
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Executor
import androidx.profileinstaller.ProfileCodec
import androidx.profileinstaller.ProfileDexData
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileVersions
import androidx.profileinstaller.StreamUtils

/**
 * Reads a bundled profile, transcodes it for the device and writes it to [outputFile].
 */
class Profile private constructor() {
    private var assets : AssetManager? = null
    @JvmField var outputFile : File? = null

    @JvmField var supported = false
    @JvmField var executor : Executor? = null

    @JvmField var diagnostics :  ProfileInstaller.DiagnosticsCallback? = null

    private var assetName: String? = null
    private var profileAssetName: String? = null
    private var resultName: String? = null

    @JvmField var compressedBytes : ByteArray? = null
    private var dexFiles: Array<ProfileDexData.Entry>? = null
    private var profileBytes: ByteArray? = null

    constructor(
        assets: AssetManager,
        executor: Executor,
        diagnostics: ProfileInstaller.DiagnosticsCallback,
        assetName: String,
        profileAssetName: String,
        resultName: String,
        file: File
    ) : this() {
        // Every load, transcode and save call throws until supported is set to true on this
        // instance.
        supported = false
        this.assets = assets
        this.executor = executor
        this.diagnostics = diagnostics
        this.assetName = assetName
        this.profileAssetName = profileAssetName
        this.resultName = resultName
        outputFile = file
        // Only API levels N through S get a version. N and N_MR1 share one, and P, Q and R
        // share one. Any other level gets null, which makes loadProfile return early and
        // transcode do nothing.
        compressedBytes = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> when (Build.VERSION.SDK_INT) {
                Build.VERSION_CODES.N,
                Build.VERSION_CODES.N_MR1-> ProfileVersions.FOR_N
                Build.VERSION_CODES.O -> ProfileVersions.FOR_O
                Build.VERSION_CODES.O_MR1 -> ProfileVersions.FOR_O_MR1
                Build.VERSION_CODES.P,
                Build.VERSION_CODES.Q,
                Build.VERSION_CODES.R-> ProfileVersions.FOR_P
                Build.VERSION_CODES.S -> ProfileVersions.FOR_S
                else -> null
            }
            else -> null
        }
    }

    fun loadProfile(): Profile {
        if (supported) {
            if (compressedBytes == null) return this
            try {
                assets!!.openFd(profileAssetName!!).use { descriptor ->
                    descriptor.createInputStream().use { profile ->
                        val body = ProfileCodec.readProfile(
                            profile,
                            ProfileCodec.readVersion(
                                profile,
                                ProfileCodec.PROFILE_MAGIC
                            ),
                            assetName
                        )
                        dexFiles = body
                    }
                }
            } catch (e: FileNotFoundException) {
                diagnostics!!.onResultReceived(6, e)
            } catch (e: IOException) {
                diagnostics!!.onResultReceived(7, e)
            } catch (e: IllegalStateException) {
                diagnostics!!.onResultReceived(8, e)
            }

            val loaded = dexFiles
            // The meta asset is read only on N, N_MR1 and S. There the result replaces the
            // entries read from the profile.
            if(loaded != null && (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.S)){
                try {
                    assets!!.openFd(resultName!!).use { descriptor ->
                        descriptor.createInputStream().use {
                            val body = ProfileCodec.readMeta(
                                it,
                                ProfileCodec.readVersion(it, ProfileCodec.META_MAGIC),
                                compressedBytes,
                                loaded
                            )
                            dexFiles = body
                        }
                    }
                } catch (e: FileNotFoundException) {
                    diagnostics!!.onResultReceived(9, e)
                } catch (e: IOException) {
                    diagnostics!!.onResultReceived(7, e)
                } catch (e: IllegalStateException) {
                    dexFiles = null
                    diagnostics!!.onResultReceived(8, e)
                }
            }
        } else throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")

        return this
    }

    fun transcode(): Profile {
        val files = dexFiles
        val bytes = compressedBytes
        // With nothing loaded, this returns before the supported check, so it does not throw
        // even on an unsupported device.
        if (files == null || bytes == null) return this

        if (supported) {
            try {
                ByteArrayOutputStream().use { result ->
                    ProfileCodec.writeHeader(result, bytes)
                    if (!ProfileCodec.transcodeAndWrite(result, bytes, files)) {
                        diagnostics!!.onResultReceived(5, null)
                        // On failure, profileBytes is left unset, so save returns false.
                        return this.also {
                            dexFiles = null
                        }
                    }
                    profileBytes = result.toByteArray()
                }
            } catch (e: IOException) {
                diagnostics!!.onResultReceived(7, e)
            } catch (e: IllegalStateException) {
                diagnostics!!.onResultReceived(8, e)
            }
        } else throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")

        // The entries are dropped after any attempt, so a second transcode needs another
        // loadProfile.
        dexFiles = null
        return this
    }

    fun save(): Boolean {
        val profileBytes = profileBytes ?: return false

        if (supported) {
            try {
                val input: InputStream = ByteArrayInputStream(profileBytes)
                input.use {
                    val output: OutputStream = FileOutputStream(outputFile)
                    output.use {
                        StreamUtils.copy(input, it)
                        // The success notification goes to the executor before the output is
                        // closed.
                        executor!!.execute(ProfileResult.Notifier(this, 1, null))
                    }
                }
                return true
            } catch (e: FileNotFoundException) {
                executor!!.execute(ProfileResult.Notifier(this, 6, e))
            } catch (e: IOException) {
                executor!!.execute(ProfileResult.Notifier(this, 7, e))
            } finally {
                this.profileBytes = null
                dexFiles = null
            }
        } else{
            throw IllegalStateException("This device doesn't support aot. Did you call deviceSupportsAotProfile()?")
        }

        return false
    }
}
