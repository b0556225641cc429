package com.ralnefen.englishdictionary.repo;

public interface ResponseListener {
}
