/*
 * Declares a Dagger component built from NetworkModule; its custom Builder must receive the module
 * instance before build() returns the injector.
 */
package com.app.futureforward.injection.component

import com.app.futureforward.injection.module.NetworkModule
import dagger.Component

@Component(modules = [(NetworkModule::class)])

interface ViewModelInjector {

    @Component.Builder


    interface Builder {


        fun build(): ViewModelInjector

        fun  networkModule(networkModule: NetworkModule):Builder
    }
}
