/*
 * Wraps a private SharedPreferences store and a FirebaseAnalytics handle, both obtained once at
 * construction. It reads the reader count, the theme name and the set of read topics; the topics
 * are stored as JSON and rebuilt into a ReadTopics with Gson.
 */
package app.settings

import agexdev.english.R

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import app.model.ReadTopics

class UserPrefs(val context: Context) {

    @JvmField val prefs : SharedPreferences
    var analytics : FirebaseAnalytics

    init {
        prefs = context.getSharedPreferences("share_pref", Context.MODE_PRIVATE)
        analytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * A count that was never saved reads as 0.
     */
    fun getReaderCount() : Int {
        return prefs.getInt("reader_count", 0)
    }

    fun getTheme() : String{
        // A theme that was never saved falls back to the light theme string resource.
        return prefs.getString("theme", context.getString(R.string.theme_light)).toString()
    }

    @JvmName("getReadTopics")
    fun readTopics() : ReadTopics {
        val topics = prefs.getString("read_topics", "No Topics").toString()
        val readTopics : ReadTopics

        // "No Topics" is the absent-key default, so with nothing saved an empty ReadTopics is
        // returned without parsing.
        if (topics == "No Topics"){
            readTopics = ReadTopics()
        } else {
            val gson = Gson()
            // Malformed JSON makes Gson throw here instead of falling back to an empty ReadTopics.
            readTopics = gson.fromJson(topics, ReadTopics::class.java)
        }

        return readTopics
    }
}
