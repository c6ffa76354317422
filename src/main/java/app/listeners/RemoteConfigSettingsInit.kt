/*
 * Sets the settings object's b to 0 and changes nothing else.
 */
package app.listeners

import ub.m_2

object RemoteConfigSettingsInit : (m_2.a_2) -> Unit {
    override fun invoke(settings:m_2.a_2) {

            settings.b = 0


    }
}
