/*
 * Collects a name and a two-part registration number, checks that none is empty, and posts them as
 * a form body from an AsyncTask to a verification endpoint. The endpoint is picked in onCreate,
 * and the view fields are filled in onCreateView, so both must run before the proceed button can
 * trigger a request. The background task reads a numeric "code" from the query of the connection's
 * final URL. onPostExecute branches on it: 1 marks the user as verified and navigates on, 99 shows
 * an age dialog, and any other value or a thrown error shows a failure message.
 */
package com.torberex.app.legacy.ui.store

import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.torberex.app.R
import com.torberex.app.data.remote.model.Product
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.setupToolbar
import com.torberex.app.legacy.ui.base.BaseFeedFragment
import com.torberex.app.presenter.AlertPresenter
import com.torberex.app.util.NetworkUtils
import com.torberex.app.util.StringUtils
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.cache.StringCache
import config.DebugFlags
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection

class ForeignerAuthFragment : BaseFeedFragment<Product>() {
    /**
     * Passed as the tag to DialogBuilder.create for the result dialogs.
     */
    private val TAG = ForeignerAuthFragment::class.java.simpleName

    /**
     * These view references stay null until onCreateView runs; every later use dereferences them
     * with !!.
     */
    private var nameInput: EditText? = null
    private var regNum1Input: EditText? = null
    private var regNum2Input: EditText? = null
    private var proceedView: TextView? = null
    private var progressBar: ProgressBar? = null

    /**
     * Sent unchanged as the "returnUrl" form field by buildRequestParams.
     */
    private val returnUrl = "www.translate.example?request=nice"

    /**
     * A var because onCreate may swap in the development endpoint; submitVerification reads it at
     * each submit.
     */
    private var niceCheckUrl = "https://nice.translate.example/nicecheck/namecheck.php"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists, so every request from this fragment instance uses the
        // chosen endpoint.
        if (DebugFlags.isDevServer()) {
            niceCheckUrl = "http://devnice.translate.example:2080/nicecheck/namecheck.php"
        }
    }

    /**
     * Empty body: a loaded product changes nothing on this screen.
     */
    override fun onProductLoaded(product: Product) {

    }

    /**
     * A request starts only when validation passes; otherwise validateInputs has already shown its
     * alert.
     */
    private fun onProceedClick(view: View) {
        if (validateInputs()) {
            submitVerification()
        }
    }

    override fun getTitle(): String = "Identity verification"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setupToolbar("Identity verification")

        val rootView = inflater.inflate(R.layout.fragment_foreigner_auth, container, false)

        val consumerView = rootView.findViewById<TextView>(R.id.foreignerAuthConsumer)
        val nameTitleView = rootView.findViewById<TextView>(R.id.foreignerAuthNameTitle)
        val nameDescView = rootView.findViewById<TextView>(R.id.foreignerAuthNameDesc)
        val numTitleView = rootView.findViewById<TextView>(R.id.foreignerAuthNumTitle)
        val descView = rootView.findViewById<TextView>(R.id.foreignerAuthDesc)

        nameInput = rootView.findViewById(R.id.foreignerAuthName)
        regNum1Input = rootView.findViewById(R.id.foreignerAuthNum1)
        regNum2Input = rootView.findViewById(R.id.foreignerAuthNum2)

        proceedView = rootView.findViewById(R.id.foreignerAuthProceed)
        progressBar = rootView.findViewById(R.id.foreignerAuthProgress)

        consumerView.text = "Customer Information"
        nameTitleView.text = "Name"
        nameDescView.text = "Please enter your name as you registered without spacing"
        numTitleView.text = "Alien Registration Number"
        descView.text = "* For more information, please visit NICE information Service\n(http://www.namecheck.co.kr/)"

        // proceedView was assigned just above, so the !! cannot fail here.
        proceedView!!.text = "Proceed"
        proceedView!!.setOnClickListener { onProceedClick(it) }

        return rootView
    }

    override fun onSetupComplete() {

    }

    /**
     * Checks stop at the first failure, so at most one alert appears; with both the name and the
     * number empty, only the name alert shows.
     */
    private fun validateInputs(): Boolean {
        if (StringUtils.isEmpty(nameInput!!.text.toString())) {
            AlertPresenter.show(requireContext(), StringCache.get("input_fullname"), StringCache.get("ok"))
            return false
        }

        // Both halves are required; a filled first half with an empty second half still fails.
        if (StringUtils.isEmpty(regNum1Input!!.text.toString())
            || StringUtils.isEmpty(regNum2Input!!.text.toString())
        ) {
            AlertPresenter.show(requireContext(), "Please type alien registration number.", StringCache.get("ok"))
            return false
        }

        return true
    }

    private fun submitVerification() {
        // Shown here and hidden again in onPostExecute, but only if the fragment is still added.
        progressBar!!.visibility = View.VISIBLE
        // A new task is created per submit because an AsyncTask instance can execute only once.
        NiceCheckTask().execute(niceCheckUrl)
    }

    /**
     * Returns the Int code on success, 0 when no usable code is present, or the caught Throwable;
     * onPostExecute tells these apart by type.
     */
    inner class NiceCheckTask : AsyncTask<String, Void, Any?>() {
        override fun doInBackground(vararg params: String?): Any? {
            var conn: HttpURLConnection? = null
            try {
                // params[0] is the endpoint passed to execute in submitVerification.
                val url = URL(params[0])

                val protocol = url.protocol.lowercase()
                // HTTPS connections get the hostname verifier from NetworkUtils; plain HTTP URLs
                // use a default connection.
                conn = if (protocol == "https") {
                    (url.openConnection() as HttpsURLConnection).apply {
                        hostnameVerifier = NetworkUtils.hostnameVerifier()
                    }
                } else {
                    url.openConnection() as HttpURLConnection
                }

                conn.apply {
                    requestMethod = "POST"
                    doOutput = true
                    instanceFollowRedirects = true
                }

                val urlParams = buildRequestParams()
                // Builds "key=value&" for each entry, leaving a trailing '&'. Values are
                // URL-encoded but keys are not, and the order follows HashMap iteration. Example:
                // name "A B" gives "name=A+B&".
                val param = urlParams.keys.fold(StringBuilder()) { acc, k ->
                    acc.append("$k=")
                        .append(urlParams.getValue(k)?.let { URLEncoder.encode(it, "UTF-8") })
                        .append('&')
                }.toString()

                // Content-Length must count bytes, so it is taken from the encoded array, not from
                // the string length.
                val byteParam = param.toByteArray()

                conn.addRequestProperty("Content-Length", byteParam.size.toString())
                conn.addRequestProperty("Content-Type", "application/x-www-form-urlencoded")

                // The body must be written and the stream closed before the response is read.
                conn.outputStream.also {
                    it.write(byteParam)
                    it.flush()
                    it.close()
                }

                // Reading a header makes the connection fetch the response before conn.url is read
                // below.
                conn.getHeaderField("location")
                val parsedUrl = Uri.parse(conn.url.toString())
                // Example: a final URL ending in "?code=1" yields "1", which is returned as 1.
                val resultCode = parsedUrl.getQueryParameter("code")

                // A missing code or the literal text "null" maps to 0, which falls into the
                // generic failure branch. A non-numeric code throws NumberFormatException, which
                // is caught below and returned as the result.
                return if (!(resultCode == null || resultCode.equals("null", ignoreCase = true))) {
                    Integer.valueOf(resultCode)
                } else {
                    0
                }

            } catch (e: Throwable) {
                e.printStackTrace()
                // The Throwable is returned rather than rethrown, so the UI thread can show a
                // message.
                return e
            } finally {
                // Runs on success and failure alike.
                conn?.disconnect()
            }
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            // The task can finish after the fragment is detached; in that case all UI work is
            // skipped.
            if (!isAdded) {
                return
            }
            progressBar!!.visibility = View.GONE

            if (result == null) {
                return
            }

            if (result is Throwable) {
                AlertPresenter.show(requireContext(), "Identity verification failed. Please try again.", StringCache.get("ok"))
                return
            }

            // Any non-Throwable result here is the Int from doInBackground.
            val code = result as Int
            when (code) {
                1 -> {
                    // Both cached flags are set before navigating, so the screens that follow see
                    // a verified user.
                    UserCache.info.authKR = "Y"
                    UserCache.info.agreeTc = "Y"

                    // The first pop removes this screen; the next pop removes one more entry
                    // before the product destination from ProductArgsMapper is opened.
                    findNavController().popBackStack()

                    // pops once more before opening the product
                    val navController = findNavController()
                    navController.popBackStack()
                    navController.navigate(ProductArgsMapper.toArgs(product))
                }
                99 -> {
                    DialogBuilder.create(
                        requireActivity(),
                        TAG,
                        "Children under the age of 14 cannot use the Store.",
                        StringCache.get("ok"),
                        null
                    ).show()
                }
                else -> {
                    // Covers 0, which comes from a missing code, and any other unlisted code.
                    DialogBuilder.create(
                        requireActivity(),
                        TAG,
                        "Identity verification failed. If the error continues to occur, please contact the NICE Information Service: 1600-0522, callcenter@nice.co.kr, https://www.namecheck.co.kr.",
                        StringCache.get("ok"),
                        null
                    ).show()
                }
            }
        }
    }

    /**
     * Reads the current text of the three inputs. It is called from doInBackground, so the views
     * must already exist.
     */
    private fun buildRequestParams(): Map<String, String> {
        val params = hashMapOf<String, String>().apply {
            put("returnUrl", returnUrl)
            put("user_id", UserCache.info.userId.toString())
            put("name", nameInput!!.text.toString())
            put("regnum1", regNum1Input!!.text.toString())
            put("regnum2", regNum2Input!!.text.toString())
        }

        return params
    }
}
