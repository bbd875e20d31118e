/*
 * Holds the Gson-mapped contents of one cloud-disk folder: a MetaData block for the folder itself,
 * a list of Document entries for its files and a list of Children entries for its subfolders.
 * Every property has a default, so each class gets a no-arg constructor that Gson calls before
 * filling fields, and any key missing from the JSON keeps its default. The nested classes are
 * Serializable like the outer class, since Java serialization of the outer object needs every
 * referenced type to be serializable.
 */
package com.valvidex.hiwork.clouddisk.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FolderDetailBean : Serializable {
    @SerializedName("metaData")
    var metaData: MetaData = MetaData()

    /**
     * Stays an empty list when the "documents" key is absent, so callers can iterate it without a
     * null check.
     */
    @SerializedName("documents")
    var documents: List<Document> = emptyList()

    @SerializedName("children")
    var children: List<Children> = emptyList()

    /**
     * Describes the folder being viewed. usedVolume and volume are Long because their initializers
     * are 0L, so values beyond the Int range still fit.
     */
    class MetaData : Serializable {
        @SerializedName("usedVolume")
        var usedVolume = 0L

        @SerializedName("volume")
        var volume = 0L

        @SerializedName("id")
        var id: String = ""

        @SerializedName("created")
        var created: String = ""

        @SerializedName("createdBy")
        var createdBy: String = ""

        @SerializedName("createdByName")
        var createdByName: String = ""

        @SerializedName("owner")
        var owner: String = ""

        @SerializedName("ownerName")
        var ownerName: String = ""

        // Typed Any?, so Gson picks the runtime type from the JSON value: a string gives String, a
        // number gives Double (7 becomes 7.0), and an object gives a map. Callers must check the
        // type before use, unlike Children.parentId, which is String?.
        @SerializedName("parentId")
        var parentId: Any? = null

        @SerializedName("isShare")
        var isShare: String = ""

        @SerializedName("updated")
        var updated: String = ""

        @SerializedName("updatedBy")
        var updatedBy: String = ""

        @SerializedName("updatedByName")
        var updatedByName: String = ""

        @SerializedName("description")
        var description: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("path")
        var path: String = ""

        @SerializedName("storePlatform")
        var storePlatform: String = ""

        @SerializedName("storePlatformId")
        var storePlatformId: String = ""

        @SerializedName("visitorPermission")
        var visitorPermission: VisitorPermission = VisitorPermission()

        // Permission flags kept as the raw strings sent in the response, each "" when absent.
        // Children reuses this type for its own permissions.
        class VisitorPermission : Serializable {
            @SerializedName("childCreate")
            var childCreate: String = ""

            @SerializedName("childUpdate")
            var childUpdate: String = ""

            @SerializedName("childDelete")
            var childDelete: String = ""

            @SerializedName("childRetrieve")
            var childRetrieve: String = ""

            @SerializedName("childDownload")
            var childDownload: String = ""

            @SerializedName("isAdmin")
            var isAdmin: String = ""
        }
    }

    /**
     * One file in the folder. The counters are Int and size is Long, as inferred from their
     * initializers.
     */
    class Document : Serializable {
        @SerializedName("commentCount")
        var commentCount = 0

        @SerializedName("downloadCount")
        var downloadCount = 0

        @SerializedName("isTop")
        var isTop = 0

        @SerializedName("likeCount")
        var likeCount = 0

        @SerializedName("previewCount")
        var previewCount = 0

        @SerializedName("size")
        var size: Long = 0

        @SerializedName("id")
        var id: String = ""

        @SerializedName("created")
        var created: String = ""

        @SerializedName("createdBy")
        var createdBy: String = ""

        @SerializedName("createdByName")
        var createdByName: String = ""

        @SerializedName("owner")
        var owner: String = ""

        @SerializedName("ownerName")
        var ownerName: String = ""

        @SerializedName("updated")
        var updated: String = ""

        @SerializedName("updatedBy")
        var updatedBy: String = ""

        @SerializedName("updatedByName")
        var updatedByName: String = ""

        @SerializedName("description")
        var description: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("path")
        var path: String = ""

        @SerializedName("mimeType")
        var mimeType: String = ""

        @SerializedName("storePlatform")
        var storePlatform: String = ""

        @SerializedName("storePlatformId")
        var storePlatformId: String = ""

        @SerializedName("storePlatformPath")
        var storePlatformPath: String = ""

        /**
         * Unlike the other strings, this defaults to "N", so a document whose JSON lacks this key
         * still reads "N" rather than "".
         */
        @SerializedName("currentLiked")
        var currentLiked: String = "N"

        @SerializedName("setTopDatetime")
        var setTopDatetime: String = ""

        @SerializedName("videoPlayUrl")
        var videoPlayUrl: String = ""

    }

    /**
     * One subfolder. Its string fields are nullable, so an explicit JSON null is held as null and
     * readers must handle it. Absent keys still leave "".
     */
    class Children : Serializable {
        @SerializedName("usedVolume")
        var usedVolume = 0L

        @SerializedName("volume")
        var volume = 0L

        @SerializedName("created")
        var created: String? = ""

        @SerializedName("createdBy")
        var createdBy: String? = ""

        @SerializedName("createdByName")
        var createdByName: String? = ""

        @SerializedName("description")
        var description: String? = ""

        @SerializedName("id")
        var id: String? = ""

        @SerializedName("isShare")
        var isShare: String? = ""

        @SerializedName("name")
        var name: String? = ""

        @SerializedName("owner")
        var owner: String? = ""

        @SerializedName("ownerName")
        var ownerName: String? = ""

        @SerializedName("parentId")
        var parentId: String? = ""

        @SerializedName("path")
        var path: String? = ""

        @SerializedName("storePlatform")
        var storePlatform: String? = ""

        @SerializedName("storePlatformId")
        var storePlatformId: String? = ""

        @SerializedName("updated")
        var updated: String? = ""

        @SerializedName("updatedBy")
        var updatedBy: String? = ""

        @SerializedName("updatedByName")
        var updatedByName: String? = ""

        /**
         * Starts as a fresh instance with every flag set to "", and becomes null only if the JSON
         * sends null for this key.
         */
        @SerializedName("visitorPermission")
        var visitorPermission: MetaData.VisitorPermission? = FolderDetailBean.MetaData.VisitorPermission()
    }
}
