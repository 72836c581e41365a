// Stand-in for the data-binding mapper of BaseRecyclerViewAdapterHelper (com.chad.library, not
// served on Maven Central): the module mappers name it; like the base adapters' mapper it owns no
// layouts.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
