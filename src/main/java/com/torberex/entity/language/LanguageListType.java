package com.torberex.entity.language;

/**
 * Selects which language list to load; each constant names a different supported subset.
 */
public enum LanguageListType {
    /**
     * 서비스에서 제한된 언어 목록 전체(flit.languages)
     */
    ALL,
    /**
     * 번역 서비스에서 지원하는 언어 목록
     */
    SERVICE_SUPPORT,
    /**
     * API 가 지원하는 language set 목록
     */
    CROWD_TRANSLATION_SUPPORT,
    /**
     * 디스커버리에서 지원하는 언어 목록
     */
    DISCOVERY_SUPPORT,
    /**
     * 아케이드 매대, 그날의 기록 등에서 지원하는 언어 목록
     */
    ARCADE_SUPPORT,
    /**
     * 언어셋이 포함된 언어 목록
     */
    LANGUAGE_SET_SUPPORT
}
