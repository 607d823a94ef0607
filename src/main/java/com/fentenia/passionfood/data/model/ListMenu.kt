/*
 * Represents a menu group stored in Realm and filled by Gson. Its nested items are held in a
 * RealmList, and the class is Serializable so a whole group can be written out.
 */
package com.fentenia.passionfood.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class ListMenu : RealmObject(), Serializable {
    @SerializedName("brand_id")
    var brandId: Int = 0

    @SerializedName("group_id")
    var groudId: Int = 0

    @SerializedName("group_name")
    var groupName: String = ""

    @SerializedName("group_image")
    var groupImage: String = ""

    /**
     * A RealmList keeps the nested items in Realm together with their group.
     */
    @SerializedName("items")
    var menuItem: RealmList<MenuItems> = RealmList()

    /**
     * Has no SerializedName key, unlike the fields above.
     */
    var subCategoryId: Int = 0

    /**
     * Starts unselected and expanded.
     */
    var isSelected: Boolean = false

    var isExpanded: Boolean = true
}
