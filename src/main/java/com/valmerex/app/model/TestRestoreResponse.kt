/*
 * Wraps the response's data object, whose result_id Gson maps to testId, and makes it Parcelable
 * by hand so that only that one int travels through a Parcel.
 */
package com.valmerex.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

data class TestRestoreResponse(
    @SerializedName("data")
    val testRestoreData: TestRestoreData
) : BaseModel(), Parcelable {

    @Parcelize
    data class TestRestoreData(
        @SerializedName("result_id")
        val testId: Int
    ) : Parcelable

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The @Parcelize writer puts just testId into the parcel as an int, so any new
        // TestRestoreData field would fall out of step with createFromParcel, which reads exactly
        // one int.
        testRestoreData.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<TestRestoreResponse> {
        override fun createFromParcel(parcel: Parcel): TestRestoreResponse {
            // TestRestoreData is parcelled inline as its single int field
            return TestRestoreResponse(TestRestoreData(parcel.readInt()))
        }

        override fun newArray(size: Int): Array<TestRestoreResponse?> {
            return arrayOfNulls(size)
        }
    }
}
