// Stands in for the MoxyReflector that Moxy's annotation processor would generate into the app.
package com.arellomobile.mvp

object MoxyReflector {

    /**
     * Keyed by strategy class; getOrPut calls the no-argument constructor only on a miss, so a
     * class lacking one makes getStrategy throw.
     */
    private val strategies = HashMap<Class<*>, Any>()

    /**
     * ViewCommands looks up each command's strategy here; one shared instance of each strategy
     * class is made the first time it is asked for.
     */
    @JvmStatic
    fun getStrategy(strategyClass: Class<*>): Any =
        strategies.getOrPut(strategyClass) { strategyClass.getDeclaredConstructor().newInstance() }
}
