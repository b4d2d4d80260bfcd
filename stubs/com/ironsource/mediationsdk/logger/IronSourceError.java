// Stand-in for the ironSource LevelPlay SDK, which is not served whole: no ad service is reached.
package com.ironsource.mediationsdk.logger;

/**
 * Holds no code or message, unlike the real class.
 */
public class IronSourceError {
}
