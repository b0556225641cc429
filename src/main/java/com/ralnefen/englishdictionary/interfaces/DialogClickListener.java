package com.ralnefen.englishdictionary.interfaces;

public interface DialogClickListener {
}
