/*
 * fromBundle throws IllegalArgumentException with the quoted message when "id" is missing or null.
 */
package fragments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * ChannelFragment's navigation arguments: the category screen sends the category id under "id".
 */
data class ChannelFragmentArgs(val categoryId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ChannelFragmentArgs(requireNotNull(bundle.getString("id")) { "Required argument \"id\" is missing" })
    }
}
