/*
 * Exposes each who-can-contact-me filter as a top-level property delegated to a FilterConstants
 * property reference. Reading or assigning one of these names reads or writes that FilterConstants
 * property directly, and nothing is stored in this file. Each filter is a pair: the code property
 * maps to a ...Key property and its text property maps to the matching ...Value property. The two
 * are separate properties, so setting a code leaves its text as it was. Only the income currency
 * is held here, as a plain property that starts empty.
 */
package filters

import app.quanolia.adapter.FilterConstants

// The who-can-contact-me fields under the names the view model fills and sends: the codes
// (joined by "~") and their texts (*Display), kept in FilterConstants.

var wcsmStatus by FilterConstants::selectedValue
/**
 * A range is two independent codes: the lower bound goes to ageFromKey and the upper bound to
 * ageToKey. Each bound has its own text.
 */
var ageFrom by FilterConstants::ageFromKey
var ageFromDisplay by FilterConstants::ageFromValue
var ageTo by FilterConstants::ageToKey
var ageToDisplay by FilterConstants::ageToValue
var maritalStatus by FilterConstants::maritalStatusKey
var maritalStatusDisplay by FilterConstants::maritalStatusValue
var educationCategory by FilterConstants::educationKey
var educationCategoryDisplay by FilterConstants::educationValue
/**
 * The income bounds live in incomeFromKey and incomeToKey. The currency they are in is kept apart,
 * in annualIncomeCurrency.
 */
var annualIncomeFrom by FilterConstants::incomeFromKey
var annualIncomeFromDisplay by FilterConstants::incomeFromValue
var annualIncomeTo by FilterConstants::incomeToKey
var annualIncomeToDisplay by FilterConstants::incomeToValue
/**
 * haveChildren maps to childrenKey, so code that reads FilterConstants sees this value under that
 * name.
 */
var haveChildren by FilterConstants::childrenKey
var haveChildrenDisplay by FilterConstants::childrenValue
var heightFrom by FilterConstants::heightFromKey
var heightFromDisplay by FilterConstants::heightFromValue
var heightTo by FilterConstants::heightToKey
var heightToDisplay by FilterConstants::heightToValue
var motherTongue by FilterConstants::motherTongueKey
var motherTongueDisplay by FilterConstants::motherTongueValue
var physicalStatus by FilterConstants::physicalStatusKey
var physicalStatusDisplay by FilterConstants::physicalStatusValue
var religion by FilterConstants::religionKey
var religionDisplay by FilterConstants::religionValue
var caste by FilterConstants::casteKey
var casteDisplay by FilterConstants::casteValue
/**
 * subCaste and subcasteDisplay differ in case, but both go to the subcaste pair of
 * FilterConstants.
 */
var subCaste by FilterConstants::subcasteKey
var subcasteDisplay by FilterConstants::subcasteValue
var star by FilterConstants::starKey
var starDisplay by FilterConstants::starValue
var manglik by FilterConstants::manglikKey
var manglikDisplay by FilterConstants::manglikValue
var denomination by FilterConstants::denominationKey
var denominationDisplay by FilterConstants::denominationValue
var country by FilterConstants::countryKey
var countryDisplay by FilterConstants::countryValue
/**
 * The residence fields map to the shorter stateKey/stateValue and cityKey/cityValue pairs.
 */
var residingState by FilterConstants::stateKey
var residingStateDisplay by FilterConstants::stateValue
var residingCity by FilterConstants::cityKey
var residingCityDisplay by FilterConstants::cityValue
var citizenship by FilterConstants::citizenshipKey
var citizenshipDisplay by FilterConstants::citizenshipValue
var occupation by FilterConstants::occupationKey
var occupationDisplay by FilterConstants::occupationValue
var eatingHabits by FilterConstants::eatingKey
var eatingHabitsDisplay by FilterConstants::eatingValue
var drinkingHabits by FilterConstants::drinkingKey
var drinkingHabitsDisplay by FilterConstants::drinkingValue
var smokingHabits by FilterConstants::smokingKey
var smokingHabitsDisplay by FilterConstants::smokingValue

/** The currency codes of the income field. */
var annualIncomeCurrency = ""
