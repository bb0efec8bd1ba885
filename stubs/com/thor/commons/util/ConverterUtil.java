// Stand-in for the outside framework com.thor.*, which cannot be had: list conversion.
package com.thor.commons.util;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.convert.converter.Converter;

public class ConverterUtil {

    public static <S, T> List<T> convert(List<S> sources, Converter<S, T> converter) {
        List<T> targets = new ArrayList<T>(sources.size());
        for (S source : sources) {
            targets.add(converter.convert(source));
        }
        return targets;
    }
}
