/*
 * Declares callbacks, beyond those of SmashCallback, for a smash becoming ready, failing or
 * closing.
 */
package app.mediation

import com.ironsource.mediationsdk.adunit.smash.bases.c

interface SmashEventListener : SmashCallback {
    fun onSmashReady(smash: c<*>)
    fun onSmashFailed(smash: c<*>)
    fun onSmashClosed(smash: c<*>)
}
