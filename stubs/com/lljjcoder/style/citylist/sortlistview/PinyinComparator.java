// Stand-in for citypicker's PinyinComparator (com.lljjcoder, not served on Maven Central). The app
// only constructs it and never compares with it, so it is an empty class.
package com.lljjcoder.style.citylist.sortlistview;

public class PinyinComparator {
}
