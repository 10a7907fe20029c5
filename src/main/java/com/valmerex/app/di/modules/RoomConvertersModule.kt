package com.valmerex.app.di.modules

import com.valmerex.app.database.RoomTypeConverter
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * DI module for binding implementations of [RoomTypeConverter]
 */
@Module
abstract class RoomConvertersModule {

    /**
     * Binds [TestData.RoomConverter] as a [RoomTypeConverter]
     * @param testData the [TestData.RoomConverter] implementation instance
     * @return the [RoomTypeConverter] implementation instance (same instance as the previous one)
     */
    @IntoSet
    @Binds
    abstract fun bindTestDataRoomConverter(testData: TestData.RoomConverter): RoomTypeConverter

    /**
     * Binds [TestTaskResult.RoomConverter] as a [RoomTypeConverter]
     * @param testTaskResult the [TestTaskResult.RoomConverter] implementation instance
     * @return the [RoomTypeConverter] implementation instance (same instance as the previous one)
     */
    @IntoSet
    @Binds
    abstract fun bindTestTaskResultRoomConverter(testTaskResult: TestTaskResult.RoomConverter): RoomTypeConverter
}
